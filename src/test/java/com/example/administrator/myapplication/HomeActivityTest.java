/*
 * Drives HomeActivity through its home, found and mine tabs against StubServer, checking what the
 * lists show and what each row click starts. Each test opens one tab with open, then alternates
 * user actions with until, which runs the main looper until the background requests have updated
 * the views. Pausing and then resuming the controller makes a tab reload its data.
 */
package com.example.administrator.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.ListView;

import com.example.administrator.myapplication.activity.HomeActivity;
import com.example.administrator.myapplication.activity.index.NewsTitleActivity;
import com.example.administrator.myapplication.fragments.mine.MyHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeActivityTest extends AppTest {
	private ActivityController<HomeActivity> controller;
	private HomeActivity home;

	/**
	 * Builds and sets up a fresh HomeActivity, clicks the given tab and idles the looper once,
	 * because until with a true condition returns after one pass.
	 */
	private void open(int tab) {
		controller = Robolectric.buildActivity(HomeActivity.class).setup();
		home = controller.get();
		home.findViewById(tab).performClick();
		until(() -> true);
	}

	@Test
	public void homePagesListQuestionsFollowedQuestionsAndArticles() {
		open(R.id.rg_home);
		ViewPager pager = home.findViewById(R.id.vp);
		// Selecting page 2 lets the pager hold all three pages, and the wait below checks for
		// three children.
		pager.setCurrentItem(2);
		until(() -> pager.getChildCount() == 3 && text(pager.getChildAt(0)).contains("Robolectric 能做什么（1个回答）\nJava 和 Kotlin 怎么选（2个回答）\n如何学习")
				&& text(pager.getChildAt(1)).equals("下拉刷新\nJava 和 Kotlin 怎么选（2个回答）\n") && text(pager.getChildAt(2)).contains("Android 入门\nJava 并发\n"));
		((ListView) pager.getChildAt(0).findViewById(R.id.xlistview)).performItemClick(null, 1, 0);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(3, intent.getIntExtra("question_id", 0));
		NewsTitleActivity question = start(NewsTitleActivity.class, intent);
		until(() -> text(question).contains("0人关注"));
		question.findViewById(R.id.focusBtn).performClick();
		until(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
		// Pausing and resuming reloads the followed page, which must then list the question just
		// followed at its top.
		controller.pause().resume();
		until(() -> text(pager.getChildAt(1)).contains("Robolectric 能做什么（1个回答）\nJava 和 Kotlin"));
		question.findViewById(R.id.focusBtn).performClick();
		until(() -> "取消关注".equals(ShadowToast.getTextOfLatestToast()));
		controller.pause().resume();
		until(() -> text(pager.getChildAt(1)).equals("下拉刷新\nJava 和 Kotlin 怎么选（2个回答）\n"));
	}

	@Test
	public void foundPagesByTenRefreshesShowsErrAndOpensASubList() throws Exception {
		open(R.id.rg_found);
		ListView list = home.findViewById(R.id.xlistview);
		// Ten items fill the first page, followed by the load-more row.
		until(() -> text(list).endsWith("发现 10\n加载更多\n"));
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		until(() -> text(list).endsWith("发现 10\n发现 11\n发现 12\n"));
		// A downward drag from y 10 to y 300 refreshes the list, which resets it to the first ten
		// items.
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 300, 0));
		until(() -> text(list).endsWith("发现 10\n加载更多\n"));
		// Setting server.fault makes the next request fail with that text, which the found page
		// shows as a toast.
		server.fault = "服务器维护中";
		controller.pause().resume();
		until(() -> "服务器维护中".equals(ShadowToast.getTextOfLatestToast()));
		server.fault = null;
		list.performItemClick(null, 1, 0);
		Activity sub = next(home);
		until(() -> text(sub).contains("发现 13\n发现 14\n发现 15"));
	}

	@Test
	public void mineRowsOpenHomeCheckUpdatesAndAbout() throws Exception {
		// A server version code of 1 gives the up-to-date toast, and the code 3 set later raises
		// the update dialog, whose positive button opens the apk url.
		server.versionCode = 1;
		open(R.id.rg_mine);
		ListView rows = home.findViewById(R.id.listview);
		rows.performItemClick(null, 0, 0);
		assertEquals(MyHomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		rows.performItemClick(null, 1, 0);
		until(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
		server.versionCode = 3;
		rows.performItemClick(null, 1, 0);
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		until(() -> true);
		assertTrue(shadowOf(home).getNextStartedActivity().getDataString().endsWith("app.apk"));
		rows.performItemClick(null, 2, 0);
		assertEquals("筹划中，敬请期待！", ShadowToast.getTextOfLatestToast());
		rows.performItemClick(null, 3, 0);
		assertTrue(text(next(home)).contains("关于\n问答社区 1.0"));
	}
}
