/*
 * Tests the profile screen. For the signed-in user, each count row opens a list matching that
 * count, and the list's item at position 1 passes the expected id on. For another user, the follow
 * button toggles whether the profile was opened by id or by name. When the profile fails to load,
 * the rows open nothing. Logging out clears the preferences and restarts at login with the task
 * cleared.
 */
package com.example.administrator.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.example.administrator.myapplication.activity.LoginActivity;
import com.example.administrator.myapplication.activity.focus.FocusPeopleList;
import com.example.administrator.myapplication.fragments.mine.MyHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MyHomeActivityTest extends AppTest {
	private static MyHomeActivity open(Intent intent) {
		MyHomeActivity home = start(MyHomeActivity.class, intent);
		// The reputation label appears only once the profile has loaded.
		until(() -> text(home).contains("威望"));
		return home;
	}

	private static String focusBackground(MyHomeActivity home) {
		// Gives the resource entry name of the follow button's background, such as focus_nomorl or
		// focus_pressed.
		return home.getResources().getResourceEntryName(shadowOf(home.findViewById(R.id.focusUser).getBackground()).getCreatedFromResId());
	}

	@Test
	public void ownCountsMatchTheListsTheirRowsOpen() throws Exception {
		MyHomeActivity home = open(new Intent());
		// These are user 1's seeded figures: 2 followed, 2 fans, 2 topics, then 3, 2 and 1, 2
		// answers and 2 questions.
		assertTrue(text(home).contains("alice\n爱提问也爱回答\n\n威望：10\n2\n关注\n2\n粉丝\n2\n话题\n3\n2\n1\n回复\n2\n发问\n2\n"));
		// The five arrays run in parallel. Row i must open a list showing shown[i]. When extras[i]
		// is set, clicking position 1 must start an activity whose extra equals opened[i]. For
		// example, the question row lists newest first, so question 3 is opened. Topics open
		// nothing.
		int[] rows = {R.id.focus, R.id.fans, R.id.topic, R.id.huifu, R.id.fawen};
		String[] shown = {"bob\ncarol", "bob\ncarol", "Java\nAndroid", "如何学习 Android 开发：先学好 Java 基础\nJava 和 Kotlin 怎么选：两个都学",
				"Robolectric 能做什么（1个回答）\nJava 和 Kotlin 怎么选（2个回答）"};
		String[] extras = {"userinfo", "userinfo", null, "answer_id", "question_id"};
		int[] opened = {2, 2, 0, 1, 3};
		for (int i = 0; i < rows.length; i++) {
			home.findViewById(rows[i]).performClick();
			Activity list = next(home);
			// Every list is given whose data to show through user_id, and alice is 1.
			assertEquals(1, list.getIntent().getIntExtra("user_id", 0));
			String rowsShown = shown[i];
			until(() -> text(list.findViewById(R.id.xlistview)).equals("\n" + rowsShown + "\n"));
			if (extras[i] != null) {
				((ListView) list.findViewById(R.id.xlistview)).performItemClick(null, 1, 0);
				assertEquals(opened[i], shadowOf(list).getNextStartedActivity().getIntExtra(extras[i], 0));
			}
		}
	}

	@Test
	public void followsAnotherUserFromTheirProfile() throws Exception {
		// Bob follows only alice, so carol's button starts unpressed, and following her adds carol
		// to his list.
		signIn(2, "bob");
		MyHomeActivity carol = open(new Intent().putExtra("userinfo", 3));
		assertEquals("focus_nomorl", focusBackground(carol));
		carol.findViewById(R.id.focusUser).performClick();
		until(() -> focusBackground(carol).equals("focus_pressed"));
		Activity friends = start(FocusPeopleList.class, new Intent().putExtra("user_id", 2));
		until(() -> text(friends).contains("关注的人\n\nalice\ncarol"));
		// Opened by name, the profile still reflects bob's follow, and a second click removes it.
		MyHomeActivity byName = open(new Intent().putExtra("username", "carol"));
		assertTrue(text(byName).contains("carol\n学生一枚"));
		assertEquals("focus_pressed", focusBackground(byName));
		byName.findViewById(R.id.focusUser).performClick();
		until(() -> focusBackground(byName).equals("focus_nomorl"));
	}

	@Test
	public void rowsWaitForTheProfile() {
		// With every request failing the profile never loads, so a row click must start nothing.
		server.fault = "x";
		MyHomeActivity home = start(MyHomeActivity.class, new Intent());
		until(() -> "x".equals(ShadowToast.getTextOfLatestToast()));
		home.findViewById(R.id.focus).performClick();
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void logOutClearsTheKeptUser() {
		MyHomeActivity home = open(new Intent());
		// A uid is stored first so the check below proves logout empties the preferences rather
		// than finding them empty.
		PreferenceManager.getDefaultSharedPreferences(home).edit().putInt("uid", 1).commit();
		home.findViewById(R.id.myBtn).performClick();
		assertTrue(PreferenceManager.getDefaultSharedPreferences(home).getAll().isEmpty());
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
	}
}
