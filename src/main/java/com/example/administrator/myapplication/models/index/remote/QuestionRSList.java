/*
 * Describes the GET that QuestionBSList sends to Config.URL_QUESTION_LIST, passing uid and
 * focus_uid; both are always put, and each is 0 when unset.
 */
package com.example.administrator.myapplication.models.index.remote;

import com.example.administrator.myapplication.common.Config;
import com.example.administrator.myapplication.common.remote.RemoteGetService;

public class QuestionRSList extends RemoteGetService {
	private int uid;
	private int focusUid;

	@Override
	public void whenPutParams() {
		putParam("uid", uid);
		putParam("focus_uid", focusUid);
	}

	@Override
	public void setUrl() {
		setUrl(Config.URL_QUESTION_LIST);
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setFocusUid(int focusUid) {
		this.focusUid = focusUid;
	}
}
