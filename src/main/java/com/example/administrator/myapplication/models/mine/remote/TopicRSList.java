/*
 * Describes the GET that TopicBSList sends to Config.URL_TOPIC_LIST, with the single uid parameter
 * taken from setUid, 0 when unset.
 */
package com.example.administrator.myapplication.models.mine.remote;

import com.example.administrator.myapplication.common.Config;
import com.example.administrator.myapplication.common.remote.RemoteGetService;

public class TopicRSList extends RemoteGetService {
	private int uid;

	@Override
	public void whenPutParams() {
		putParam("uid", uid);
	}

	@Override
	public void setUrl() {
		setUrl(Config.URL_TOPIC_LIST);
	}

	public void setUid(int uid) {
		this.uid = uid;
	}
}
