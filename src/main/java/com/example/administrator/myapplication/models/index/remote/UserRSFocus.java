/*
 * Describes the POST that UserBSFocus sends to Config.URL_FOCUS_USER, carrying the fans_uid and
 * friend_uid values set through the two setters, 0 when unset.
 */
package com.example.administrator.myapplication.models.index.remote;

import com.example.administrator.myapplication.common.Config;
import com.example.administrator.myapplication.common.remote.RemotePostService;

public class UserRSFocus extends RemotePostService {
	private int fansUid;
	private int friendUid;

	@Override
	public void whenPutParams() {
		putParam("fans_uid", fansUid);
		putParam("friend_uid", friendUid);
	}

	@Override
	public void setUrl() {
		setUrl(Config.URL_FOCUS_USER);
	}

	public void setFansUid(int fansUid) {
		this.fansUid = fansUid;
	}

	public void setFriendUid(int friendUid) {
		this.friendUid = friendUid;
	}
}
