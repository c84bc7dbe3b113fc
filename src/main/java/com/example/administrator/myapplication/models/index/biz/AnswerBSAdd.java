/*
 * Copies the question id, uid and content into an AnswerRSAdd and runs it synchronously. An errno
 * of 1 returns rsm.answer_id as an Integer. Any other errno throws with err, so the caller's fault
 * handler receives it.
 */
package com.example.administrator.myapplication.models.index.biz;

import android.content.Context;

import com.example.administrator.myapplication.models.index.remote.AnswerRSAdd;
import com.myideaway.easyapp.common.service.BizService;

import org.json.JSONObject;

/**
 * Adds an answer to a question; the server's err fails the request.
 */
public class AnswerBSAdd extends BizService {
	private int questionId, uid;
	private String content;

	public AnswerBSAdd(Context context) {
		super(context);
	}

	@Override
	protected Object onExecute() throws Exception {
		AnswerRSAdd rsAdd = new AnswerRSAdd();
		rsAdd.setQuestionId(questionId);
		rsAdd.setUid(uid);
		// putParam URL-encodes the content through String.valueOf, so a null content is sent as
		// the text "null".
		rsAdd.setContent(content);
		JSONObject object = new JSONObject((String) rsAdd.syncExecute());
		if (object.getInt("errno") != 1) {
			throw new Exception(object.getString("err"));
		}
		return object.getJSONObject("rsm").getInt("answer_id");
	}

	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
