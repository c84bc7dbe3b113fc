/*
 * Describes the GET to Config.URL_VERSION that UpdateBSVersion sends; whenPutParams adds no
 * parameters.
 */
package com.example.administrator.myapplication.models.update.remote;

import com.example.administrator.myapplication.common.Config;
import com.example.administrator.myapplication.common.remote.RemoteGetService;

public class UpdateRSVersion extends RemoteGetService {

	@Override
	public void whenPutParams() {
	}

	@Override
	public void setUrl() {
		setUrl(Config.URL_VERSION);
	}
}
