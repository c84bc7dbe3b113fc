/*
 * Edits alice's profile on the edit screen. The job spinner is filled with the server's four jobs
 * and starts at alice's own job. After the info screen is brought back to the front, it must show
 * the saved sex, birthday, job and signature.
 */
package com.example.administrator.myapplication;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.example.administrator.myapplication.activity.mine.UserInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class UserInfoActivityTest extends AppTest {
	@Test
	public void editsOwnInfoWhichTheServerKeeps() throws Exception {
		ActivityController<UserInfoActivity> info = Robolectric.buildActivity(UserInfoActivity.class).setup();
		// These are alice's seeded values: sex 1, birthday 19900102, job 1 and her signature.
		until(() -> text(info.get()).contains("性别：男\n生日：19900102\n职业：程序员\n签名：爱提问也爱回答"));
		info.get().findViewById(R.id.headerRight).performClick();
		android.app.Activity edit = next(info.get());
		Spinner jobs = edit.findViewById(R.id.spinnerjob);
		until(() -> jobs.getAdapter() != null);
		assertEquals(4, jobs.getCount());
		assertEquals("程序员", jobs.getSelectedItem());
		((RadioButton) edit.findViewById(R.id.rg_woman)).setChecked(true);
		EditText birthday = edit.findViewById(R.id.birthdayUpdate);
		assertEquals("19900102", birthday.getText().toString());
		birthday.setText("19991231");
		((EditText) edit.findViewById(R.id.introduceUpdate)).setText("新签名");
		// Index 2 of the four jobs is 产品经理, which the info screen must show after the restart.
		jobs.setSelection(2);
		until(() -> true);
		edit.findViewById(R.id.headerRight).performClick();
		until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
		info.pause().stop().restart().start().resume();
		until(() -> text(info.get()).contains("性别：女\n生日：19991231\n职业：产品经理\n签名：新签名"));
	}
}
