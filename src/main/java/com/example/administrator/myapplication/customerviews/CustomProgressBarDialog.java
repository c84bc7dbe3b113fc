package com.example.administrator.myapplication.customerviews;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A dialog that shows only a spinning progress bar.
 */
public class CustomProgressBarDialog extends Dialog {
	public CustomProgressBarDialog(Context context) {
		super(context);
		setContentView(new ProgressBar(context));
	}
}
