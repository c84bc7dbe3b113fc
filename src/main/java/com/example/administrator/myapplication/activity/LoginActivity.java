/*
 * Signs a user in and keeps the session in the default shared preferences under "uid" and
 * "user_name". onCreateMainView first checks for a stored uid; if it is non-zero, it skips the
 * form and hands a User rebuilt from the preferences to enter. onClick checks both fields and
 * calls UserBSLogin asynchronously. On success it stores the user, then calls enter, which
 * publishes the user in ApplicationContext and replaces this screen with HomeActivity.
 */
package com.example.administrator.myapplication.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.common.ApplicationContext;
import com.example.administrator.myapplication.common.BaseActivity;
import com.example.administrator.myapplication.models.user.User;
import com.example.administrator.myapplication.models.user.biz.UserBSLogin;
import com.myideaway.easyapp.common.service.Service;

/**
 * 登录. The signed-in user is kept in the default shared preferences, so a later start goes straight
 * on to HomeActivity until the user logs out.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
	private EditText mUserName, mPassword;
	private SharedPreferences userInfo;

	@Override
	protected void onCreateMainView() {
		userInfo = PreferenceManager.getDefaultSharedPreferences(this);
		// A uid of 0 means no stored sign-in, as getInt returns 0 when the key is absent.
		if (userInfo.getInt("uid", 0) != 0) {
			User user = new User();
			user.setUserId(userInfo.getInt("uid", 0));
			user.setUserName(userInfo.getString("user_name", ""));
			enter(user);
			// Returning skips inflating the form, since enter has already finished this activity.
			return;
		}
		setMainView(R.layout.login_activity);
		navigationBar.setTitle("登录");
		showNavigationBar(false);
		mUserName = findViewById(R.id.username);
		mPassword = findViewById(R.id.password);
		findViewById(R.id.login).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the name is trimmed; the password is sent as typed, spaces included.
		String name = mUserName.getText().toString().trim();
		String password = mPassword.getText().toString();
		if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
			Toast.makeText(this, "请输入用户名和密码", Toast.LENGTH_SHORT).show();
			return;
		}
		showLoadingNewDataProgresssDialog();
		UserBSLogin login = new UserBSLogin(this);
		login.setUserName(name);
		login.setPassword(password);
		login.setOnFaultHandler(new Service.OnFaultHandler() {
			@Override
			public void onFault(Service service, Exception e) {
				hideProgressDialog();
				showExceptionMessage(e);
			}
		});
		login.setOnSuccessHandler(new Service.OnSuccessHandler() {
			@Override
			public void onSuccess(Service service, Object result) {
				hideProgressDialog();
				User user = ((UserBSLogin.ServiceResult) result).getUser();
				// commit writes synchronously before enter runs, so the stored uid is in place for
				// the next start.
				userInfo.edit().putInt("uid", user.getUserId()).putString("user_name", user.getUserName()).commit();
				enter(user);
			}
		});
		login.asyncExecute();
	}

	private void enter(User user) {
		ApplicationContext.getInstance().setUser(user);
		startActivity(new Intent(this, HomeActivity.class));
		// finish removes this screen, so Back from HomeActivity does not return to the form.
		finish();
	}
}
