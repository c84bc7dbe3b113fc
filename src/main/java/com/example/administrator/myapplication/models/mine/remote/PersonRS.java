/*
 * Describes the GET that PersonBS sends to Config.URL_PERSON with the profile's uid, an optional
 * user_name and the viewer's uid.
 */
package com.example.administrator.myapplication.models.mine.remote;

import com.example.administrator.myapplication.common.Config;
import com.example.administrator.myapplication.common.remote.RemoteGetService;

public class PersonRS extends RemoteGetService {
	private int uid;
	private String userName;
	private int viewerUid;

	@Override
	public void whenPutParams() {
		putParam("uid", uid);
		// user_name is added only when it is non-null, and uid and viewer_uid are always put.
		if (userName != null) {
			putParam("user_name", userName);
		}
		putParam("viewer_uid", viewerUid);
	}

	@Override
	public void setUrl() {
		setUrl(Config.URL_PERSON);
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setViewerUid(int viewerUid) {
		this.viewerUid = viewerUid;
	}
}
