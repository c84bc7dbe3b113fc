/*
 * Drives the login screen through its three outcomes. Right credentials finish the screen, open
 * home and keep the user id in ApplicationContext and default shared preferences. A wrong password
 * shows the server's error in a toast and keeps no user. An empty field is refused with a toast
 * and nothing is started.
 */
package com.example.administrator.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.example.administrator.myapplication.activity.HomeActivity;
import com.example.administrator.myapplication.activity.LoginActivity;
import com.example.administrator.myapplication.common.ApplicationContext;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {
	private LoginActivity login(String name, String password) {
		// Clears the user in ApplicationContext so each call starts signed out.
		ApplicationContext.getInstance().setUser(null);
		LoginActivity activity = start(LoginActivity.class, new Intent());
		((EditText) activity.findViewById(R.id.username)).setText(name);
		((EditText) activity.findViewById(R.id.password)).setText(password);
		activity.findViewById(R.id.login).performClick();
		return activity;
	}

	@Test
	public void signsInKeepsTheUserAndOpensHome() {
		LoginActivity activity = login("bob", "123456");
		until(() -> activity.isFinishing());
		assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// In the server's seed data, bob is user 2 with password 123456, so both stores must hold
		// 2.
		assertEquals(2, ApplicationContext.getInstance().getUser().getUserId());
		assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("uid", 0));
		// A kept user goes straight on at the next start.
		assertTrue(start(LoginActivity.class, new Intent()).isFinishing());
	}

	@Test
	public void wrongPasswordShowsTheServersError() {
		login("bob", "nope");
		until(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(ApplicationContext.getInstance().getUser());
	}

	@Test
	public void emptyFieldIsRefused() {
		LoginActivity activity = login("bob", "");
		// No wait is needed, because the refusal toast is already up right after the click, before
		// any request.
		assertEquals("请输入用户名和密码", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
