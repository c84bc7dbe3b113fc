/*
 * Holds one conversation: the other user and its messages. It is Serializable so ChatActivity can
 * receive it as an intent extra, which also needs the User and Message objects it holds to be
 * serializable.
 */
package com.example.administrator.myapplication.activity.message;

import com.example.administrator.myapplication.models.message.Message;
import com.example.administrator.myapplication.models.user.User;
import java.util.List;
import java.io.Serializable;

/**
 * A conversation: the other user and the messages.
 */
public class MessageLists implements Serializable {
	private User sendUser;
	private List<Message> messages;

	public User getSendUser() {
		return sendUser;
	}

	public void setSendUser(User sendUser) {
		this.sendUser = sendUser;
	}

	public List<Message> getMessages() {
		return messages;
	}

	public void setMessages(List<Message> messages) {
		this.messages = messages;
	}
}
