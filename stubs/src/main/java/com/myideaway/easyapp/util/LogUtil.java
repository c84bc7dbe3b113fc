package com.myideaway.easyapp.util;

import android.util.Log;

/** Stand-in for easyapp's LogUtil: writes to android.util.Log. */
public class LogUtil {
	private static final String TAG = "easyapp";

	public static void debug(String message) {
		Log.d(TAG, String.valueOf(message));
	}

	public static void error(String message, Throwable t) {
		Log.e(TAG, String.valueOf(message), t);
	}
}
