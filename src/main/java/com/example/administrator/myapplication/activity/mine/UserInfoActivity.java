/*
 * Shows the signed-in user's profile as five text rows and opens UserUpdateActivity from the
 * header's right button. initData asks PersonBS for the user held in ApplicationContext. It runs
 * in onCreateMainView and again in onRestart, so changes made in UserUpdateActivity show on coming
 * back. The success handler keeps the loaded user for onClick.
 */
package com.example.administrator.myapplication.activity.mine;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.common.ApplicationContext;
import com.example.administrator.myapplication.common.BaseActivity;
import com.example.administrator.myapplication.customerviews.XListView;
import com.example.administrator.myapplication.models.mine.biz.PersonBS;
import com.example.administrator.myapplication.models.user.User;
import com.myideaway.easyapp.common.service.Service;

/**
 * The signed-in user's info, loaded again on every return; the header's right button edits it.
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Indexed by the user's sex code: 0 未填, 1 男, 2 女, 3 保密; a code outside 0 to 3 throws when the
	 * rows are built.
	 */
	private static final String[] SEX = {"未填", "男", "女", "保密"};
	private XListView xListView;
	private User user;

	@Override
	protected void onCreateMainView() {
		setMainView(R.layout.xlistview);
		navigationBar.setTitle("个人资料");
		// Inflated with no parent, then added to the right side of the navigation bar.
		View headerRight = LayoutInflater.from(this).inflate(R.layout.header_right, null);
		headerRight.findViewById(R.id.headerRight).setOnClickListener(this);
		navigationBar.addRightView(headerRight);
		showNavigationBar(false);
		addBackButton();
		xListView = findViewById(R.id.xlistview);
		initData();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		initData();
	}

	private void initData() {
		PersonBS personBS = new PersonBS(this);
		personBS.setUser(ApplicationContext.getInstance().getUser());
		personBS.setOnFaultHandler(new Service.OnFaultHandler() {
			@Override
			public void onFault(Service service, Exception e) {
				showExceptionMessage(e);
			}
		});
		personBS.setOnSuccessHandler(new Service.OnSuccessHandler() {
			@Override
			public void onSuccess(Service service, Object result) {
				user = ((PersonBS.ServiceResult) result).getUser();
				String[] rows = {"用户名：" + user.getUserName(), "性别：" + SEX[user.getSex()],
						"生日：" + user.getBirthday(), "职业：" + user.getJobName(), "签名：" + user.getSingNature()};
				xListView.setAdapter(new ArrayAdapter<String>(UserInfoActivity.this, android.R.layout.simple_list_item_1, rows));
			}
		});
		personBS.asyncExecute();
	}

	@Override
	public void onClick(View v) {
		// user is null until the first load succeeds, so taps before that do nothing; the loaded
		// User is passed whole as the "userinfo" extra.
		if (user != null) {
			startActivity(new Intent(this, UserUpdateActivity.class).putExtra("userinfo", user));
		}
	}
}
