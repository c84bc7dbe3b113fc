/*
 * Describes a POST to Config.URL_ADD_ANSWER whose parameters are the question id, the user id and
 * the answer text, taken from the setters when whenPutParams runs.
 */
package com.example.administrator.myapplication.models.index.remote;

import com.example.administrator.myapplication.common.Config;
import com.example.administrator.myapplication.common.remote.RemotePostService;

public class AnswerRSAdd extends RemotePostService {
	private int questionId;
	private int uid;
	private String content;

	@Override
	public void whenPutParams() {
		putParam("question_id", questionId);
		putParam("uid", uid);
		// content is put as it was set, and it is null if setContent was never called.
		putParam("content", content);
	}

	@Override
	public void setUrl() {
		setUrl(Config.URL_ADD_ANSWER);
	}

	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
