/*
 * Tests the question screen opened by question_id. It shows question 1 with its answers and
 * follower count. The follow button toggles with a toast and a background change. The follower
 * list opens profiles. A new answer appears once the screen comes back to the front. Answers can
 * still be added after a failed load, and a list item opens an answer.
 */
package com.example.administrator.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.example.administrator.myapplication.activity.index.NewsTitleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class NewsTitleActivityTest extends AppTest {
	private ActivityController<NewsTitleActivity> open(int id) {
		// A controller is kept so tests can drive the lifecycle later. The wait ends when the
		// follower-count text appears.
		ActivityController<NewsTitleActivity> controller = Robolectric.buildActivity(NewsTitleActivity.class,
				new Intent().putExtra("question_id", id)).setup();
		until(() -> text(controller.get()).contains("人关注"));
		return controller;
	}

	private static int background(NewsTitleActivity activity) {
		// Gives the drawable resource id the follow button's background was created from.
		return shadowOf(activity.findViewById(R.id.focusBtn).getBackground()).getCreatedFromResId();
	}

	@Test
	public void showsTheQuestionAndFollowsAndUnfollowsIt() {
		NewsTitleActivity activity = open(1).get();
		String shown = text(activity);
		// Question 1 as seeded has two answers, the detail text before its hr tag, alice's answer,
		// and one follower, bob. Alice following it makes two.
		for (String part : new String[]{"2个回答", "如何学习 Android 开发?", "从哪里开始", "alice", "先学好 Java 基础", "1人关注"}) {
			assertTrue(part, shown.contains(part));
		}
		assertEquals(R.mipmap.focus_nomorl, background(activity));
		activity.findViewById(R.id.focusBtn).performClick();
		until(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()) && text(activity).contains("2人关注"));
		assertEquals(R.mipmap.focus_pressed, background(activity));
		activity.findViewById(R.id.focusBtn).performClick();
		until(() -> "取消关注".equals(ShadowToast.getTextOfLatestToast()) && text(activity).contains("1人关注"));
		assertEquals(R.mipmap.focus_nomorl, background(activity));
	}

	@Test
	public void listsFollowersAndOpensAProfile() throws Exception {
		NewsTitleActivity activity = open(1).get();
		activity.findViewById(R.id.focusBtn).performClick();
		until(() -> text(activity).contains("2人关注"));
		activity.findViewById(R.id.focusNum).performClick();
		Activity people = next(activity);
		// The follower list receives the id under questionid, not question_id.
		assertEquals(1, people.getIntent().getIntExtra("questionid", 0));
		// Followers are listed in uid order, so position 2 is bob and opens profile 2.
		until(() -> text(people).contains("关注者\n\nalice\nbob"));
		((ListView) people.findViewById(R.id.xlistview)).performItemClick(null, 2, 0);
		assertEquals(2, shadowOf(people).getNextStartedActivity().getIntExtra("userinfo", 0));
	}

	@Test
	public void addsAnAnswerThatTheQuestionThenLists() throws Exception {
		ActivityController<NewsTitleActivity> controller = open(3);
		controller.get().findViewById(R.id.add).performClick();
		Activity add = next(controller.get());
		add.findViewById(R.id.send).performClick();
		assertEquals("请输入回答内容", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.content)).setText("可以测界面");
		add.findViewById(R.id.send).performClick();
		until(add::isFinishing);
		assertEquals("回答成功", ShadowToast.getTextOfLatestToast());
		// The new answer shows only after the screen is brought back to the foreground this way.
		// Question 3 then has two answers, its seeded one and this one.
		controller.pause().stop().restart().start().resume();
		until(() -> text(controller.get()).contains("2个回答") && text(controller.get()).contains("可以测界面"));
		// There are five seeded answers plus the one just added.
		assertEquals(6, server.answers.size());
	}

	@Test
	public void addsAnAnswerEvenIfTheQuestionFailedToLoad() throws Exception {
		server.fault = "x";
		NewsTitleActivity activity = start(NewsTitleActivity.class, new Intent().putExtra("question_id", 3));
		until(() -> "x".equals(ShadowToast.getTextOfLatestToast()));
		activity.findViewById(R.id.add).performClick();
		// The add button passes the id from the intent even though the question never loaded.
		assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("questionid", 0));
	}

	@Test
	public void opensAnAnswer() throws Exception {
		NewsTitleActivity activity = open(1).get();
		((ListView) activity.findViewById(R.id.xlistview)).performItemClick(null, 2, 0);
		Activity answer = next(activity);
		until(() -> text(answer).contains("carol\n多写代码，多看源码"));
		assertTrue(text(answer).contains("如何学习 Android 开发"));
	}
}
