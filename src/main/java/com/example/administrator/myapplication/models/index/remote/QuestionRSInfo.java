package com.example.administrator.myapplication.models.index.remote;

import com.example.administrator.myapplication.common.Config;
import com.example.administrator.myapplication.common.remote.RemoteGetService;

/**
 * Loads a question with its answers, as the user uid sees it.
 */
public class QuestionRSInfo extends RemoteGetService {
	private int id;
	private int uid;

	@Override
	public void whenPutParams() {
		putParam("id", id);
		putParam("uid", uid);
	}

	@Override
	public void setUrl() {
		setUrl(Config.URL_QUESTION_INFO);
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}
}
