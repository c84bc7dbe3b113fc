package com.myideaway.easyapp.common.service;

import android.content.Context;

/** Stand-in for easyapp's BizService: a Service made for a screen's Context. */
public abstract class BizService extends Service {
	protected final Context context;

	public BizService(Context context) {
		this.context = context;
	}
}
