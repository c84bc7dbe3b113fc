/*
 * Describes a POST to Config.URL_FOCUS_QUESTION naming a question and a user by id; both values
 * come from the setters and are 0 until set.
 */
package com.example.administrator.myapplication.models.index.remote;

import com.example.administrator.myapplication.common.Config;
import com.example.administrator.myapplication.common.remote.RemotePostService;

public class FocusRSBtn extends RemotePostService {
	private int questionId;
	private int uid;

	@Override
	public void whenPutParams() {
		putParam("question_id", questionId);
		putParam("uid", uid);
	}

	@Override
	public void setUrl() {
		setUrl(Config.URL_FOCUS_QUESTION);
	}

	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}
}
