/*
 * A horizontal bar built in code: a left container, a centred title and a right container. Screens
 * fill it through setTitle, addLeftView and addRightView.
 */
package com.example.administrator.myapplication.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bar at the top of a screen: views on the left, the title, views on the right.
 */
public class NavigationBar extends LinearLayout {
	private LinearLayout left, right;
	private TextView title;

	public NavigationBar(Context context) {
		// Delegates with null attributes, so both constructors build the same bar.
		this(context, null);
	}

	public NavigationBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundColor(0xFF1E88E5);
		left = new LinearLayout(context);
		addView(left);
		title = new TextView(context);
		title.setTextColor(0xFFFFFFFF);
		title.setGravity(Gravity.CENTER);
		// Width 0 with weight 1 gives the title all the space the two side containers leave, and
		// its centred gravity keeps the text in the middle of that space.
		addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		right = new LinearLayout(context);
		addView(right);
	}

	public void setTitle(String text) {
		title.setText(text);
	}

	public void addLeftView(View view) {
		left.addView(view);
	}

	public void addRightView(View view) {
		right.addView(view);
	}
}
