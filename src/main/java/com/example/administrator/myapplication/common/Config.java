/*
 * Holds the server endpoints as constants, each built by appending a path to HOST. They are static
 * finals, so the "server" property is read once, when Config is first used, and must be set before
 * that.
 */
package com.example.administrator.myapplication.common;

/**
 * The server's URLs. The address comes from the system property "server" and points at this
 * machine unless that is set.
 */
public class Config {
	/**
	 * The paths below are appended with no separator, so a value given through "server" must end
	 * with a slash: with a base ending in "/", URL_LOGIN is that base followed by user/login.
	 */
	public static final String HOST = System.getProperty("server", "http://localhost:8765/");
	public static final String URL_IMAGE_AVATAR = HOST + "uploads/avatar/";
	public static final String URL_LOGIN = HOST + "user/login";
	public static final String URL_VERSION = HOST + "version";
	public static final String URL_PERSON = HOST + "user/info";
	public static final String URL_USER_UPDATE = HOST + "user/update";
	public static final String URL_JOB = HOST + "user/jobs";
	public static final String URL_FOCUS_USER = HOST + "user/focus";
	public static final String URL_PEOPLE = HOST + "user/people";
	public static final String URL_TOPIC_LIST = HOST + "user/topics";
	public static final String URL_QUESTION_LIST = HOST + "question/list";
	public static final String URL_QUESTION_INFO = HOST + "question/info";
	public static final String URL_FOCUS_QUESTION = HOST + "question/focus";
	public static final String URL_ANSWER_LIST = HOST + "answer/list";
	public static final String URL_ADD_ANSWER = HOST + "answer/add";
	public static final String URL_ARTICLE_LIST = HOST + "article/list";
	public static final String URL_FOUND = HOST + "found/list";
	public static final String URL_MESSAGE_LIST = HOST + "message/list";
	public static final String URL_MESSAGE_SEND = HOST + "message/send";
}
