/*
 * Fetches the newest release through UpdateRSVersion and copies version_code, version_name and url
 * from the reply's rsm object into the result. No comparison with the installed version happens
 * here.
 */
package com.example.administrator.myapplication.models.update.biz;

import android.content.Context;

import com.example.administrator.myapplication.models.update.remote.UpdateRSVersion;
import com.myideaway.easyapp.common.service.BizService;

import org.json.JSONObject;

/**
 * Reads the newest version: its code, its name and where to download it.
 */
public class UpdateBSVersion extends BizService {
	public UpdateBSVersion(Context context) {
		super(context);
	}

	@Override
	protected Object onExecute() throws Exception {
		JSONObject object = new JSONObject((String) new UpdateRSVersion().syncExecute());
		// An errno other than 1 throws the server's err text, and a missing rsm key throws a
		// JSONException.
		if (object.getInt("errno") != 1) {
			throw new Exception(object.getString("err"));
		}
		JSONObject rsm = object.getJSONObject("rsm");
		ServiceResult serviceResult = new ServiceResult();
		serviceResult.versionCode = rsm.getInt("version_code");
		serviceResult.versionName = rsm.getString("version_name");
		serviceResult.url = rsm.getString("url");
		return serviceResult;
	}

	public class ServiceResult {
		private int versionCode;
		private String versionName, url;

		public int getVersionCode() {
			return versionCode;
		}

		public String getVersionName() {
			return versionName;
		}

		public String getUrl() {
			return url;
		}
	}
}
