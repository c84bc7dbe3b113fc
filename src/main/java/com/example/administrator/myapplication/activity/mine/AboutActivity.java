/*
 * Shows the app's label and version name in one text row, using the platform's simple_list_item_1
 * layout as the whole main view.
 */
package com.example.administrator.myapplication.activity.mine;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.example.administrator.myapplication.common.BaseActivity;

/**
 * 关于: the app's name and its version, as the package gives them.
 */
public class AboutActivity extends BaseActivity {
	@Override
	protected void onCreateMainView() {
		setMainView(android.R.layout.simple_list_item_1);
		navigationBar.setTitle("关于");
		showNavigationBar(false);
		addBackButton();
		String version;
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// A missing package gives an empty version, so the row shows the label followed by a
			// space.
			version = "";
		}
		((TextView) findViewById(android.R.id.text1)).setText(getApplicationInfo().loadLabel(getPackageManager()) + " " + version);
	}
}
