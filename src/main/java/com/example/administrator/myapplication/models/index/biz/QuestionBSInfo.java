/*
 * Fetches one question through QuestionRSInfo, sending its id and the signed-in user's id, and
 * turns the JSON reply into a QuestionInfo. QuestionBSList.parseQuestion reads the base fields,
 * AnswerBSList.parseAnswers reads the answers, and the detail, follow count and follow flag are
 * read here. Call setId before the service runs, or the id sent is 0.
 */
package com.example.administrator.myapplication.models.index.biz;

import android.content.Context;

import com.example.administrator.myapplication.common.ApplicationContext;
import com.example.administrator.myapplication.entity.QuestionInfo;
import com.example.administrator.myapplication.models.index.remote.QuestionRSInfo;
import com.myideaway.easyapp.common.service.BizService;

import org.json.JSONObject;

/**
 * Loads a question with its answers, and whether the signed-in user follows it.
 */
public class QuestionBSInfo extends BizService {
	private int id;

	public QuestionBSInfo(Context context) {
		super(context);
	}

	@Override
	protected Object onExecute() throws Exception {
		QuestionRSInfo rsInfo = new QuestionRSInfo();
		rsInfo.setId(id);
		rsInfo.setUid(ApplicationContext.getInstance().getUser().getUserId());
		JSONObject object = new JSONObject((String) rsInfo.syncExecute());
		// Any errno other than 1 turns the server's err text into the exception that fails the
		// service.
		if (object.getInt("errno") != 1) {
			throw new Exception(object.getString("err"));
		}
		JSONObject rsm = object.getJSONObject("rsm");
		QuestionInfo info = QuestionBSList.parseQuestion(rsm);
		info.setQuestionDetail(rsm.getString("question_detail"));
		info.setFocusCount(rsm.getInt("focus_count"));
		info.setHasFocus(rsm.getInt("has_focus"));
		info.setAnswers(AnswerBSList.parseAnswers(rsm.getJSONArray("answers")));
		ServiceResult serviceResult = new ServiceResult();
		serviceResult.questionInfo = info;
		return serviceResult;
	}

	public void setId(int id) {
		this.id = id;
	}

	public class ServiceResult {
		private QuestionInfo questionInfo;

		public QuestionInfo getQuestionInfo() {
			return questionInfo;
		}
	}
}
