/*
 * Describes the GET that QuestionBSInfo sends to Config.URL_QUESTION_INFO: the question's id and
 * the viewing user's uid, under the keys id and uid.
 */
package com.example.administrator.myapplication.models.index.remote;

import com.example.administrator.myapplication.common.Config;
import com.example.administrator.myapplication.common.remote.RemoteGetService;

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
