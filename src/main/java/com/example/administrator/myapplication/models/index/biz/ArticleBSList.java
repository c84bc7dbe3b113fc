/*
 * Runs an ArticleRSList with no params set here and checks errno; any value other than 1 throws
 * with the err text. Otherwise it collects the title of every rsm element, in order, into
 * ServiceResult's list.
 */
package com.example.administrator.myapplication.models.index.biz;

import android.content.Context;

import com.example.administrator.myapplication.models.index.remote.ArticleRSList;
import com.myideaway.easyapp.common.service.BizService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the articles' titles.
 */
public class ArticleBSList extends BizService {
	public ArticleBSList(Context context) {
		super(context);
	}

	@Override
	protected Object onExecute() throws Exception {
		JSONObject object = new JSONObject((String) new ArticleRSList().syncExecute());
		if (object.getInt("errno") != 1) {
			throw new Exception(object.getString("err"));
		}
		JSONArray array = object.getJSONArray("rsm");
		ServiceResult serviceResult = new ServiceResult();
		for (int i = 0; i < array.length(); i++) {
			// Only title is read from each element, and an element without it throws
			// JSONException.
			serviceResult.list.add(array.getJSONObject(i).getString("title"));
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
