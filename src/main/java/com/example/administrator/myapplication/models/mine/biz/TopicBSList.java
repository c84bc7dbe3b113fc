/*
 * Requests the followed topics of the user given to setUid through TopicRSList and keeps only each
 * element's topic_name, in the order of the rsm array. The uid is 0 if setUid is not called.
 */
package com.example.administrator.myapplication.models.mine.biz;

import android.content.Context;

import com.example.administrator.myapplication.models.mine.remote.TopicRSList;
import com.myideaway.easyapp.common.service.BizService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the topics that a user follows.
 */
public class TopicBSList extends BizService {
	private int uid;

	public TopicBSList(Context context) {
		super(context);
	}

	@Override
	protected Object onExecute() throws Exception {
		TopicRSList rsList = new TopicRSList();
		rsList.setUid(uid);
		JSONObject object = new JSONObject((String) rsList.syncExecute());
		// An errno other than 1 throws the server's err text instead of returning a list, while an
		// empty rsm array gives an empty list.
		if (object.getInt("errno") != 1) {
			throw new Exception(object.getString("err"));
		}
		JSONArray array = object.getJSONArray("rsm");
		ServiceResult serviceResult = new ServiceResult();
		for (int i = 0; i < array.length(); i++) {
			serviceResult.list.add(array.getJSONObject(i).getString("topic_name"));
		}
		return serviceResult;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public class ServiceResult {
		private List<String> list = new ArrayList<>();

		public List<String> getList() {
			return list;
		}
	}
}
