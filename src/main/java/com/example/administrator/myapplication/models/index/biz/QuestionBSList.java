/*
 * Requests the question list through QuestionRSList with the uid and focusUid filters and turns
 * each element of the rsm array into a QuestionInfo. QuestionBSInfo shares parseQuestion and adds
 * the detail fields to the three it reads. Both filters stay 0 when their setters are not called.
 */
package com.example.administrator.myapplication.models.index.biz;

import android.content.Context;

import com.example.administrator.myapplication.entity.QuestionInfo;
import com.example.administrator.myapplication.models.index.remote.QuestionRSList;
import com.myideaway.easyapp.common.service.BizService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the questions, newest first: all of them, those focusUid follows, or those uid asked.
 */
public class QuestionBSList extends BizService {
	private int uid, focusUid;

	public QuestionBSList(Context context) {
		super(context);
	}

	@Override
	protected Object onExecute() throws Exception {
		QuestionRSList rsList = new QuestionRSList();
		rsList.setUid(uid);
		rsList.setFocusUid(focusUid);
		JSONObject object = new JSONObject((String) rsList.syncExecute());
		if (object.getInt("errno") != 1) {
			throw new Exception(object.getString("err"));
		}
		JSONArray array = object.getJSONArray("rsm");
		ServiceResult serviceResult = new ServiceResult();
		// Elements keep the server's order, and an empty rsm array gives an empty list rather than
		// an error.
		for (int i = 0; i < array.length(); i++) {
			serviceResult.list.add(parseQuestion(array.getJSONObject(i)));
		}
		return serviceResult;
	}

	/** The id, the content and the answer count of a question. */
	static QuestionInfo parseQuestion(JSONObject json) throws Exception {
		// Each strict getter throws if its key is missing, so one incomplete element fails the
		// whole list.
		QuestionInfo info = new QuestionInfo();
		info.setQuestion_id(json.getInt("question_id"));
		info.setQuestion_content(json.getString("question_content"));
		info.setAnswerCount(json.getInt("answer_count"));
		return info;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setFocusUid(int focusUid) {
		this.focusUid = focusUid;
	}

	public class ServiceResult {
		private List<QuestionInfo> list = new ArrayList<>();

		public List<QuestionInfo> getList() {
			return list;
		}
	}
}
