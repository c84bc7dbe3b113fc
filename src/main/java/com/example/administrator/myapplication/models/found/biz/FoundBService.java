/*
 * Sets pid and page on a FoundRService, runs it synchronously inside this service's own execution,
 * and parses the JSON reply. An errno other than 1 does not fail the service: the err text goes
 * into ServiceResult and the list stays empty, so callers must check getErr(). Otherwise every
 * element of rsm becomes a Found with its id, type and title.
 */
package com.example.administrator.myapplication.models.found.biz;

import android.content.Context;

import com.example.administrator.myapplication.models.found.Found;
import com.example.administrator.myapplication.models.found.remote.FoundRService;
import com.myideaway.easyapp.common.service.BizService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one page of 10 found items under pid; the server's err is kept in the result instead.
 */
public class FoundBService extends BizService {
	/**
	 * Both default to 0 and are sent as they are when not set.
	 */
	private int pid, page;

	public FoundBService(Context context) {
		super(context);
	}

	@Override
	protected Object onExecute() throws Exception {
		FoundRService rService = new FoundRService();
		rService.setPid(pid);
		rService.setPage(page);
		JSONObject object = new JSONObject((String) rService.syncExecute());
		ServiceResult serviceResult = new ServiceResult();
		// For example, a reply with errno -1 gives a result whose err is set and whose list is
		// empty, while errno 1 leaves err null.
		if (object.getInt("errno") != 1) {
			serviceResult.err = object.getString("err");
			return serviceResult;
		}
		JSONArray array = object.getJSONArray("rsm");
		for (int i = 0; i < array.length(); i++) {
			JSONObject json = array.getJSONObject(i);
			Found found = new Found();
			found.setId(json.getInt("id"));
			found.setType(json.getInt("type"));
			found.setTitle(json.getString("title"));
			// Items keep the order of the rsm array.
			serviceResult.list.add(found);
		}
		return serviceResult;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public class ServiceResult {
		private String err;
		private List<Found> list = new ArrayList<>();

		public String getErr() {
			return err;
		}

		public List<Found> getList() {
			return list;
		}
	}
}
