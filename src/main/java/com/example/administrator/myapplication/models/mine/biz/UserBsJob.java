/*
 * Fetches the job list through UserRsJob, which sends no parameters, and keeps each element's
 * job_name. A name's index is its place in the rsm array, so index 0 holds the first element.
 */
package com.example.administrator.myapplication.models.mine.biz;

import android.content.Context;

import com.example.administrator.myapplication.models.mine.remote.UserRsJob;
import com.myideaway.easyapp.common.service.BizService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the names of the jobs, in the order of their ids from 1.
 */
public class UserBsJob extends BizService {
	public UserBsJob(Context context) {
		super(context);
	}

	@Override
	protected Object onExecute() throws Exception {
		UserRsJob rsList = new UserRsJob();
		JSONObject object = new JSONObject((String) rsList.syncExecute());
		// A non-1 errno throws with the server's err text.
		if (object.getInt("errno") != 1) {
			throw new Exception(object.getString("err"));
		}
		JSONArray array = object.getJSONArray("rsm");
		ServiceResult serviceResult = new ServiceResult();
		for (int i = 0; i < array.length(); i++) {
			serviceResult.list.add(array.getJSONObject(i).getString("job_name"));
		}
		return serviceResult;
	}

	public class ServiceResult {
		private List<String> list = new ArrayList<>();

		public List<String> getList() {
			return list;
		}
	}
}
