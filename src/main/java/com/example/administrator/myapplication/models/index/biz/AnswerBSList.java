/*
 * Sends uid and answerId through AnswerRSList, runs it synchronously, and fails with the server's
 * err unless errno is 1. The rsm array is turned into Answer objects by parseAnswers, which is
 * static and package-visible, and the list is wrapped in ServiceResult.
 */
package com.example.administrator.myapplication.models.index.biz;

import android.content.Context;

import com.example.administrator.myapplication.models.index.Answer;
import com.example.administrator.myapplication.models.index.remote.AnswerRSList;
import com.myideaway.easyapp.common.service.BizService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a user's answers (uid), or loads the one answer answerId.
 */
public class AnswerBSList extends BizService {
	private int uid, answerId;

	public AnswerBSList(Context context) {
		super(context);
	}

	@Override
	protected Object onExecute() throws Exception {
		AnswerRSList rsList = new AnswerRSList();
		rsList.setUid(uid);
		// Both ids are sent every time; an unset one goes as 0.
		rsList.setAnswerId(answerId);
		JSONObject object = new JSONObject((String) rsList.syncExecute());
		if (object.getInt("errno") != 1) {
			throw new Exception(object.getString("err"));
		}
		ServiceResult serviceResult = new ServiceResult();
		serviceResult.list = parseAnswers(object.getJSONArray("rsm"));
		return serviceResult;
	}

	/** The answers with their authors and, where given, their questions' titles. */
	static List<Answer> parseAnswers(JSONArray array) throws Exception {
		List<Answer> answers = new ArrayList<>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject json = array.getJSONObject(i);
			Answer answer = new Answer();
			answer.setAnswer_id(json.getInt("answer_id"));
			answer.setAnswer_content(json.getString("answer_content"));
			answer.setUserName(json.getString("user_name"));
			// optString gives "" when question_title is absent, so toString then shows "："
			// followed by the content. The three keys read before it are required, and a missing
			// one throws JSONException, which fails the whole list.
			answer.setQuestionTitle(json.optString("question_title"));
			answers.add(answer);
		}
		return answers;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setAnswerId(int answerId) {
		this.answerId = answerId;
	}

	public class ServiceResult {
		/**
		 * A returned result always has a list, which may be empty; the list is never left null.
		 */
		private List<Answer> list;

		public List<Answer> getList() {
			return list;
		}
	}
}
