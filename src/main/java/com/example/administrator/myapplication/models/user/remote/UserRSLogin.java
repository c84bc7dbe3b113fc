/*
 * Describes the POST to Config.URL_LOGIN that UserBSLogin sends, putting user_name and password
 * exactly as set; either is null when its setter was not called.
 */
package com.example.administrator.myapplication.models.user.remote;

import com.example.administrator.myapplication.common.Config;
import com.example.administrator.myapplication.common.remote.RemotePostService;

public class UserRSLogin extends RemotePostService {
	private String userName;
	private String password;

	@Override
	public void whenPutParams() {
		putParam("user_name", userName);
		putParam("password", password);
	}

	@Override
	public void setUrl() {
		setUrl(Config.URL_LOGIN);
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
