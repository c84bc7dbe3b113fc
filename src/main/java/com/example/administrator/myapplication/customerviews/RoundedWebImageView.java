package com.example.administrator.myapplication.customerviews;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A round image view for pictures loaded from the web.
 */
public class RoundedWebImageView extends CircleImageView {
	public RoundedWebImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
