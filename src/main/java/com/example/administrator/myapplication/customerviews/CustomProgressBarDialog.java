package com.example.administrator.myapplication.customerviews;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A dialog that shows only a spinning progress bar.
 */
public class CustomProgressBarDialog extends Dialog {
	public CustomProgressBarDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(new ProgressBar(context));
	}
}
