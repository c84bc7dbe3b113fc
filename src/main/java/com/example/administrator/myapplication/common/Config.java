package com.example.administrator.myapplication.common;

/**
 * The server's URLs. The address comes from the system property "server" and points at this
 * machine unless that is set.
 */
public class Config {
	public static final String HOST = System.getProperty("server", "http://localhost:8765/");
	public static final String URL_IMAGE_AVATAR = HOST + "uploads/avatar/";
	public static final String URL_LOGIN = HOST + "api/user/login";
	public static final String URL_VERSION = HOST + "api/version";
	public static final String URL_PERSON = HOST + "api/user/info";
	public static final String URL_USER_UPDATE = HOST + "api/user/update";
	public static final String URL_JOB = HOST + "api/user/jobs";
	public static final String URL_FOCUS_USER = HOST + "api/user/focus";
	public static final String URL_PEOPLE = HOST + "api/user/people";
	public static final String URL_TOPIC_LIST = HOST + "api/user/topics";
	public static final String URL_QUESTION_LIST = HOST + "api/question/list";
	public static final String URL_QUESTION_INFO = HOST + "api/question/info";
	public static final String URL_FOCUS_QUESTION = HOST + "api/question/focus";
	public static final String URL_ANSWER_LIST = HOST + "api/answer/list";
	public static final String URL_ADD_ANSWER = HOST + "api/answer/add";
	public static final String URL_ARTICLE_LIST = HOST + "api/article/list";
	public static final String URL_FOUND = HOST + "api/found/list";
	public static final String URL_MESSAGE_LIST = HOST + "api/message/list";
	public static final String URL_MESSAGE_SEND = HOST + "api/message/send";
}
