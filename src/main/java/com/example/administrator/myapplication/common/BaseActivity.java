/*
 * Builds every screen's root in onCreate: a vertical LinearLayout with the navigation bar on top
 * and a FrameLayout below it. It then calls the subclass's onCreateMainView. Subclasses fill the
 * frame with setMainView and use the progress dialog and toast helpers from their service
 * callbacks.
 */
package com.example.administrator.myapplication.common;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * Base of the screens: a navigation bar, hidden until showNavigationBar, above the main view that
 * onCreateMainView sets.
 */
public abstract class BaseActivity extends FragmentActivity {
	protected NavigationBar navigationBar;
	private FrameLayout mainView;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		navigationBar = new NavigationBar(this);
		navigationBar.setVisibility(View.GONE);
		root.addView(navigationBar);
		mainView = new FrameLayout(this);
		// -1 is MATCH_PARENT for the width; a height of 0 with weight 1 lets the frame take all
		// the height the bar leaves.
		root.addView(mainView, new LinearLayout.LayoutParams(-1, 0, 1));
		setContentView(root);
		// Runs last, so navigationBar and mainView already exist when subclasses use them.
		onCreateMainView();
	}

	protected abstract void onCreateMainView();

	protected void setMainView(int layout) {
		// Removing first means a second call replaces the content rather than stacking a layout on
		// it.
		mainView.removeAllViews();
		getLayoutInflater().inflate(layout, mainView);
	}

	/** Shows the navigation bar; the callers pass false, as it shows without animation. */
	protected void showNavigationBar(boolean animated) {
		navigationBar.setVisibility(View.VISIBLE);
	}

	protected void addBackButton() {
		Button back = new Button(this);
		back.setText("返回");
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		navigationBar.addLeftView(back);
	}

	protected void showLoadingNewDataProgresssDialog() {
		// Created once and reused; hideProgressDialog does nothing before the first show.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("正在加载...");
		}
		progressDialog.show();
	}

	protected void hideProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	protected void showExceptionMessage(Exception e) {
		Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
