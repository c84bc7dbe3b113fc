/*
 * Posts a user name and password through UserRSLogin and, on errno 1, builds a User from the
 * reply's uid and user_name. Only those two fields are set, and every other User field keeps 0 or
 * null.
 */
package com.example.administrator.myapplication.models.user.biz;

import android.content.Context;

import com.example.administrator.myapplication.models.user.User;
import com.example.administrator.myapplication.models.user.remote.UserRSLogin;
import com.myideaway.easyapp.common.service.BizService;

import org.json.JSONObject;

/**
 * Signs in; the server's err fails the request.
 */
public class UserBSLogin extends BizService {
	private String userName, password;

	public UserBSLogin(Context context) {
		super(context);
	}

	@Override
	protected Object onExecute() throws Exception {
		UserRSLogin rsLogin = new UserRSLogin();
		rsLogin.setUserName(userName);
		rsLogin.setPassword(password);
		JSONObject object = new JSONObject((String) rsLogin.syncExecute());
		// Any other errno throws the server's err text, so a refused sign-in fails the service
		// instead of returning a result.
		if (object.getInt("errno") != 1) {
			throw new Exception(object.getString("err"));
		}
		JSONObject rsm = object.getJSONObject("rsm");
		ServiceResult serviceResult = new ServiceResult();
		serviceResult.user = new User();
		serviceResult.user.setUserId(rsm.getInt("uid"));
		serviceResult.user.setUserName(rsm.getString("user_name"));
		return serviceResult;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public class ServiceResult {
		private User user;

		public User getUser() {
			return user;
		}
	}
}
