package com.example.administrator.myapplication.common.picture;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Hands out the image loader that MyApplication initialised.
 */
public class ImageLoaderFactory {
	public static ImageLoader getImageLoader() {
		return ImageLoader.getInstance();
	}
}
