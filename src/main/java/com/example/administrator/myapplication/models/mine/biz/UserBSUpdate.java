/*
 * Copies the id, sex, birthday and signature of the User given to setUser, plus the separate
 * jobId, into a UserRSUpdate POST. The job is sent by id, not by the user's jobName, so the caller
 * must map a chosen name to its id before the call.
 */
package com.example.administrator.myapplication.models.mine.biz;

import android.content.Context;

import com.example.administrator.myapplication.models.mine.remote.UserRSUpdate;
import com.example.administrator.myapplication.models.user.User;
import com.myideaway.easyapp.common.service.BizService;

import org.json.JSONObject;

/**
 * Saves a user's sex, birthday, signature and job (by its id); the server's err fails it.
 */
public class UserBSUpdate extends BizService {
	private User user;
	private int jobId;

	public UserBSUpdate(Context context) {
		super(context);
	}

	@Override
	protected Object onExecute() throws Exception {
		UserRSUpdate rsUpdate = new UserRSUpdate();
		rsUpdate.setUid(user.getUserId());
		rsUpdate.setSex(user.getSex());
		rsUpdate.setBirthday(user.getBirthday());
		rsUpdate.setSignature(user.getSingNature());
		rsUpdate.setJobId(jobId);
		JSONObject object = new JSONObject((String) rsUpdate.syncExecute());
		if (object.getInt("errno") != 1) {
			throw new Exception(object.getString("err"));
		}
		ServiceResult serviceResult = new ServiceResult();
		// Reaching this line means errno was 1, so getErrno returns 1 on every success.
		serviceResult.errno = object.getInt("errno");
		return serviceResult;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public void setJobId(int jobId) {
		this.jobId = jobId;
	}

	public class ServiceResult {
		private int errno;

		public int getErrno() {
			return errno;
		}
	}
}
