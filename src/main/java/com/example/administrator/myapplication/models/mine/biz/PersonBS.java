/*
 * Fetches one profile through PersonRS and copies the rsm object of the JSON reply into a new
 * User. The request takes the uid and name of the user given to setUser, and the signed-in user's
 * id as the viewer. Call setUser first, because onExecute reads user without a null check. The
 * returned User is a new object, so the one passed in keeps its values.
 */
package com.example.administrator.myapplication.models.mine.biz;

import android.content.Context;

import com.example.administrator.myapplication.common.ApplicationContext;
import com.example.administrator.myapplication.models.mine.remote.PersonRS;
import com.example.administrator.myapplication.models.user.User;
import com.myideaway.easyapp.common.service.BizService;

import org.json.JSONObject;

/**
 * Loads a profile by the given user's name, when it has one, or else by its id; isFocus says
 * whether the signed-in user follows that user.
 */
public class PersonBS extends BizService {
	private User user;

	public PersonBS(Context context) {
		super(context);
	}

	@Override
	protected Object onExecute() throws Exception {
		PersonRS personRS = new PersonRS();
		personRS.setUid(user.getUserId());
		// A null name makes PersonRS leave user_name out, so the request names the user by uid
		// alone.
		personRS.setUserName(user.getUserName());
		personRS.setViewerUid(ApplicationContext.getInstance().getUser().getUserId());
		JSONObject object = new JSONObject((String) personRS.syncExecute());
		if (object.getInt("errno") != 1) {
			throw new Exception(object.getString("err"));
		}
		JSONObject rsm = object.getJSONObject("rsm");
		User person = new User();
		// Every key is read with a strict getter, so a missing field throws and fails the whole
		// load.
		person.setUserId(rsm.getInt("uid"));
		person.setUserName(rsm.getString("user_name"));
		person.setAvatar_file(rsm.getString("avatar_file"));
		person.setSex(rsm.getInt("sex"));
		person.setBirthday(rsm.getLong("birthday"));
		person.setSingNature(rsm.getString("signature"));
		person.setJobName(rsm.getString("job_name"));
		person.setIsFocus(rsm.getInt("is_focus"));
		person.setReputation(rsm.getInt("reputation"));
		person.setFriendCount(rsm.getInt("friend_count"));
		person.setFansCount(rsm.getInt("fans_count"));
		person.setTopicFocusCount(rsm.getInt("topic_focus_count"));
		person.setAgreeCount(rsm.getInt("agree_count"));
		person.setThinksCount(rsm.getInt("thanks_count"));
		person.setFavoriteCount(rsm.getInt("favorite_count"));
		person.setAnswerCount(rsm.getInt("answer_count"));
		person.setQuestionCount(rsm.getInt("question_count"));
		ServiceResult serviceResult = new ServiceResult();
		serviceResult.user = person;
		return serviceResult;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public class ServiceResult {
		private User user;

		public User getUser() {
			return user;
		}
	}
}
