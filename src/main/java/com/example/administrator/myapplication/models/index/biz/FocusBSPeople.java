/*
 * Passes questionId, uid and type to FocusRSPeople, runs it synchronously, and throws the server's
 * err unless errno is 1. Each element of rsm becomes a User with its uid, name and avatar_file,
 * added to ServiceResult's list in the array's order.
 */
package com.example.administrator.myapplication.models.index.biz;

import android.content.Context;

import com.example.administrator.myapplication.models.index.remote.FocusRSPeople;
import com.example.administrator.myapplication.models.user.User;
import com.myideaway.easyapp.common.service.BizService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the people who follow a question, or a user's fans, or (type "friends") the users that
 * user follows.
 */
public class FocusBSPeople extends BizService {
	private int questionId, uid;
	private String type;

	public FocusBSPeople(Context context) {
		super(context);
	}

	@Override
	protected Object onExecute() throws Exception {
		FocusRSPeople rsPeople = new FocusRSPeople();
		rsPeople.setQuestionId(questionId);
		rsPeople.setUid(uid);
		rsPeople.setType(type);
		JSONObject object = new JSONObject((String) rsPeople.syncExecute());
		if (object.getInt("errno") != 1) {
			throw new Exception(object.getString("err"));
		}
		JSONArray array = object.getJSONArray("rsm");
		ServiceResult serviceResult = new ServiceResult();
		// An empty rsm array gives an empty list, not an error.
		for (int i = 0; i < array.length(); i++) {
			JSONObject json = array.getJSONObject(i);
			User user = new User();
			user.setUserId(json.getInt("uid"));
			user.setUserName(json.getString("name"));
			// avatar_file is required like uid and name; if any of the three is missing, getInt or
			// getString throws and the whole request fails.
			user.setAvatar_file(json.getString("avatar_file"));
			serviceResult.list.add(user);
		}
		return serviceResult;
	}

	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setType(String type) {
		this.type = type;
	}

	public class ServiceResult {
		private List<User> list = new ArrayList<>();

		public List<User> getList() {
			return list;
		}
	}
}
