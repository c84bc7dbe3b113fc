package com.example.administrator.myapplication.common.remote;

/**
 * A request whose params go to the server as a form body.
 */
public abstract class RemotePostService extends RemoteGetService {
	@Override
	protected boolean isPost() {
		return true;
	}
}
