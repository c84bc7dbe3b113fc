/*
 * Describes a GET to Config.URL_ARTICLE_LIST; whenPutParams is empty, so it adds no parameters.
 */
package com.example.administrator.myapplication.models.index.remote;

import com.example.administrator.myapplication.common.Config;
import com.example.administrator.myapplication.common.remote.RemoteGetService;

public class ArticleRSList extends RemoteGetService {

	@Override
	public void whenPutParams() {
	}

	@Override
	public void setUrl() {
		setUrl(Config.URL_ARTICLE_LIST);
	}
}
