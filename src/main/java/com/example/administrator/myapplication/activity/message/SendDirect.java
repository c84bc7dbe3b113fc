/*
 * Sets the send_direct layout as the screen, then calls initView and then initData, after
 * setContentView so that their views can be found.
 */
package com.example.administrator.myapplication.activity.message;

import android.app.Activity;
import android.os.Bundle;

import com.example.administrator.myapplication.R;

public class SendDirect extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.send_direct);
		
		initView();
		initData();
	}

	// 初始化 数据
	private void initData() {
	}

	// 寻找控件
	private void initView() {
	}
}
