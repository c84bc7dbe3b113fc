/*
 * Describes a GET to Config.URL_PEOPLE with a question id, a user id and a type string, all filled
 * from the setters when whenPutParams runs.
 */
package com.example.administrator.myapplication.models.index.remote;

import com.example.administrator.myapplication.common.Config;
import com.example.administrator.myapplication.common.remote.RemoteGetService;

public class FocusRSPeople extends RemoteGetService {
	private int questionId;
	private int uid;
	private String type;

	@Override
	public void whenPutParams() {
		putParam("question_id", questionId);
		putParam("uid", uid);
		// type is a reference, so it is null when setType was never called.
		putParam("type", type);
	}

	@Override
	public void setUrl() {
		setUrl(Config.URL_PEOPLE);
	}

	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setType(String type) {
		this.type = type;
	}
}
