package com.example.administrator.myapplication.models.found;

/**
 * A found item; one of type 1 holds a sub-list of items whose pid is its id.
 */
public class Found {
	private int id;
	private int type;
	private String title;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/** The title, as the found lists show it. */
	@Override
	public String toString() {
		return title;
	}
}
