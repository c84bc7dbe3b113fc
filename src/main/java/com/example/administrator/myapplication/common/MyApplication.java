/*
 * Initialises the shared ImageLoader with its default configuration in onCreate, which runs before
 * any activity, so screens can load images through it.
 */
package com.example.administrator.myapplication.common;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: initialises the image loader at start.
 */
public class MyApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
