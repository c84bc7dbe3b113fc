package com.example.administrator.myapplication.common;

import com.example.administrator.myapplication.models.user.User;

/**
 * The app's state: the signed-in user and the flag that a follow changed. It is not the
 * Application itself, whose getUser() the framework already declares.
 */
public class ApplicationContext {
	private static final ApplicationContext instance = new ApplicationContext();
	private User user;
	private boolean hasFocus;

	public static ApplicationContext getInstance() {
		return instance;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public boolean getHasFocus() {
		return hasFocus;
	}

	public void setHasFocus(boolean hasFocus) {
		this.hasFocus = hasFocus;
	}
}
