/*
 * Holds one message as a plain Serializable bean with its ids, text, add time, state and
 * recipient.
 */
package com.example.administrator.myapplication.models.message;

import java.io.Serializable;

/**
 * One message of a conversation; state 1 is one the signed-in user sent.
 */
public class Message implements Serializable {
	/**
	 * id, uId and dialogId have setters but no getters here, so only the other four fields can be
	 * read back.
	 */
	private int id;
	private int uId;
	private int dialogId;
	private String message;
	private long addTime;
	private int state;
	private int recipient;

	public void setId(int id) {
		this.id = id;
	}

	public void setuId(int uId) {
		this.uId = uId;
	}

	public void setDialogId(int dialogId) {
		this.dialogId = dialogId;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public long getAddTime() {
		return addTime;
	}

	public void setAddTime(long addTime) {
		this.addTime = addTime;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getRecipient() {
		return recipient;
	}

	public void setRecipient(int recipient) {
		this.recipient = recipient;
	}
}
