package com.myideaway.easyapp.common.service;

import android.content.Context;

/** Stand-in for easyapp's BizService: a Service made for a screen's Context, which no request here reads. */
public abstract class BizService extends Service {
	public BizService(Context context) {
	}
}
