/*
 * Describes a GET to Config.URL_ANSWER_LIST carrying uid and answer_id from the two setters; a
 * field left unset is passed to putParam as 0.
 */
package com.example.administrator.myapplication.models.index.remote;

import com.example.administrator.myapplication.common.Config;
import com.example.administrator.myapplication.common.remote.RemoteGetService;

public class AnswerRSList extends RemoteGetService {
	private int uid;
	private int answerId;

	@Override
	public void whenPutParams() {
		putParam("uid", uid);
		putParam("answer_id", answerId);
	}

	@Override
	public void setUrl() {
		setUrl(Config.URL_ANSWER_LIST);
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setAnswerId(int answerId) {
		this.answerId = answerId;
	}
}
