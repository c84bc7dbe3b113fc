/*
 * A GET request to Config.URL_FOUND with pid and page in the query string, for example
 * "pid=3&page=1". FoundBService sets both before running it.
 */
package com.example.administrator.myapplication.models.found.remote;

import com.example.administrator.myapplication.common.Config;
import com.example.administrator.myapplication.common.remote.RemoteGetService;

public class FoundRService extends RemoteGetService {
	private int pid;
	private int page;

	@Override
	public void whenPutParams() {
		putParam("pid", pid);
		putParam("page", page);
	}

	@Override
	public void setUrl() {
		setUrl(Config.URL_FOUND);
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public void setPage(int page) {
		this.page = page;
	}
}
