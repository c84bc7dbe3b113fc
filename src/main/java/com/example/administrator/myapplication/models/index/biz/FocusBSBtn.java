/*
 * Sends questionId and uId through FocusRSBtn, runs it synchronously, and throws with err unless
 * errno is 1. Otherwise rsm.type is returned in ServiceResult. No direction is sent, so the same
 * call serves both following and unfollowing.
 */
package com.example.administrator.myapplication.models.index.biz;

import android.content.Context;

import com.example.administrator.myapplication.models.index.remote.FocusRSBtn;
import com.myideaway.easyapp.common.service.BizService;

import org.json.JSONObject;

/**
 * Follows or unfollows a question; the type says which was done, "add" or "remove".
 */
public class FocusBSBtn extends BizService {
	private int questionId, uId;

	public FocusBSBtn(Context context) {
		super(context);
	}

	@Override
	protected Object onExecute() throws Exception {
		FocusRSBtn rsBtn = new FocusRSBtn();
		rsBtn.setQuestionId(questionId);
		rsBtn.setUid(uId);
		JSONObject object = new JSONObject((String) rsBtn.syncExecute());
		if (object.getInt("errno") != 1) {
			throw new Exception(object.getString("err"));
		}
		ServiceResult serviceResult = new ServiceResult();
		serviceResult.type = object.getJSONObject("rsm").getString("type");
		return serviceResult;
	}

	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}

	public void setuId(int uId) {
		this.uId = uId;
	}

	public class ServiceResult {
		private String type;

		public String getType() {
			return type;
		}
	}
}
