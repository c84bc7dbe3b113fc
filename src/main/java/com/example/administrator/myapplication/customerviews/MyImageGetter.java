/*
 * Returns, for each img source, a LevelListDrawable with no level filled and zero bounds, so the
 * text lays out at first without the picture. The shared image loader fetches the source
 * asynchronously. When it completes, the bitmap is added as level 1, the bounds are set to the
 * bitmap's pixel size, and the same TextView's text is set again.
 */
package com.example.administrator.myapplication.customerviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.myapplication.common.picture.ImageLoaderFactory;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Loads the images of HTML text: each starts empty and, once loaded, is put in and the text
 * shown again.
 */
public class MyImageGetter implements Html.ImageGetter {
	private Context context;
	private TextView textView;

	public MyImageGetter(Context context, TextView textView) {
		this.context = context;
		this.textView = textView;
	}

	@Override
	public Drawable getDrawable(String source) {
		final LevelListDrawable drawable = new LevelListDrawable();
		ImageLoaderFactory.getImageLoader().loadImage(source, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
				drawable.addLevel(1, 1, new BitmapDrawable(context.getResources(), bitmap));
				drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
				drawable.setLevel(1);
				// Setting the same text again makes the TextView measure its image spans anew, now
				// with the real bounds.
				textView.setText(textView.getText());
			}
		});
		return drawable;
	}
}
