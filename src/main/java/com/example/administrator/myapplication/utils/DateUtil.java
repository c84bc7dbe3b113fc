package com.example.administrator.myapplication.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows the server's times, which count seconds.
 */
public class DateUtil {
	public static String getTime(long seconds) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
	}
}
