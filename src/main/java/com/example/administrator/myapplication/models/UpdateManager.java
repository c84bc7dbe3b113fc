/*
 * The constructor starts a version check at once: UpdateBSVersion runs asynchronously, and its
 * versionCode is compared with the installed package's versionCode. If the server's is greater, a
 * dialog titled with the version name offers 下载, which opens the result's URL, or 以后再说, which only
 * closes it. Otherwise a toast shows only when showLatest is true. Failures are only logged.
 */
package com.example.administrator.myapplication.models;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.example.administrator.myapplication.models.update.biz.UpdateBSVersion;
import com.myideaway.easyapp.common.service.Service;
import com.myideaway.easyapp.util.LogUtil;

/**
 * Asks the server for the newest version as soon as it is made. A newer one than the app's is
 * offered in a dialog; otherwise, when the user asked (showLatest), a toast says the app is up to
 * date.
 */
public class UpdateManager {
	private Context mContext;
	private boolean showLatest;

	public UpdateManager(Context context, boolean showLatest) {
		this.mContext = context;
		this.showLatest = showLatest;
		checkUpdate();
	}

	private void checkUpdate() {
		UpdateBSVersion version = new UpdateBSVersion(mContext);
		version.setOnFaultHandler(new Service.OnFaultHandler() {
			@Override
			public void onFault(Service service, Exception e) {
				LogUtil.error(e.getMessage(), e);
			}
		});
		version.setOnSuccessHandler(new Service.OnSuccessHandler() {
			@Override
			public void onSuccess(Service service, Object result) {
				final UpdateBSVersion.ServiceResult serviceResult = (UpdateBSVersion.ServiceResult) result;
				// For example, with the app installed at 5, a server code of 6 shows the dialog,
				// while 5 or 4 falls to the showLatest branch.
				if (serviceResult.getVersionCode() > getVersionCode()) {
					new AlertDialog.Builder(mContext).setTitle("发现新版本 " + serviceResult.getVersionName())
							.setPositiveButton("下载", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// ACTION_VIEW hands the URL to an app that handles it; nothing
									// is downloaded by this class.
									mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(serviceResult.getUrl())));
								}
							}).setNegativeButton("以后再说", null).show();
				} else if (showLatest) {
					Toast.makeText(mContext, "已是最新版本", Toast.LENGTH_SHORT).show();
				}
			}
		});
		version.asyncExecute();
	}

	private int getVersionCode() {
		try {
			return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// If the app's own package info is not found, it counts as version 0, so any server
			// code above 0 offers an update.
			return 0;
		}
	}
}
