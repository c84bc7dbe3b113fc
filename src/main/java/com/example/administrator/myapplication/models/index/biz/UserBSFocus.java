/*
 * Sends the fans and friend user ids through UserRSFocus and returns the type string from the
 * reply's rsm object. The caller sets both ids through the two setters, and each is 0 until it is
 * set.
 */
package com.example.administrator.myapplication.models.index.biz;

import android.content.Context;

import com.example.administrator.myapplication.models.index.remote.UserRSFocus;
import com.myideaway.easyapp.common.service.BizService;

import org.json.JSONObject;

/**
 * Follows or unfollows a user; the type says which was done, "add" or "remove".
 */
public class UserBSFocus extends BizService {
	private int fansUid, friendUid;

	public UserBSFocus(Context context) {
		super(context);
	}

	@Override
	protected Object onExecute() throws Exception {
		UserRSFocus rsFocus = new UserRSFocus();
		rsFocus.setFansUid(fansUid);
		rsFocus.setFriendUid(friendUid);
		JSONObject object = new JSONObject((String) rsFocus.syncExecute());
		// An errno other than 1 throws with the server's err text, so no type is read.
		if (object.getInt("errno") != 1) {
			throw new Exception(object.getString("err"));
		}
		ServiceResult serviceResult = new ServiceResult();
		serviceResult.type = object.getJSONObject("rsm").getString("type");
		return serviceResult;
	}

	public void setFansUid(int fansUid) {
		this.fansUid = fansUid;
	}

	public void setFriendUid(int friendUid) {
		this.friendUid = friendUid;
	}

	public class ServiceResult {
		private String type;

		public String getType() {
			return type;
		}
	}
}
