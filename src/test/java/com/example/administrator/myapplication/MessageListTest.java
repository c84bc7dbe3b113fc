/*
 * Follows a conversation as alice, user 1. The message tab's first row opens the dialog list,
 * newest first, and bob's dialog opens the chat. Sending is checked three ways: with an empty
 * field, while the server fails, and once it succeeds. Signed in as bob, the reply must then
 * appear in bob's own list.
 */
package com.example.administrator.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.administrator.myapplication.activity.HomeActivity;
import com.example.administrator.myapplication.activity.message.MessageList;
import com.example.administrator.myapplication.models.message.Message;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MessageListTest extends AppTest {
	@Test
	public void listsConversationsAndSendsAReplyThatTheOtherUserSees() throws Exception {
		HomeActivity home = start(HomeActivity.class, new Intent());
		home.findViewById(R.id.rg_message).performClick();
		until(() -> home.findViewById(R.id.listview) != null);
		((ListView) home.findViewById(R.id.listview)).performItemClick(null, 0, 0);
		Activity list = next(home);
		until(() -> text(list).contains("carol\n问题看到了吗\n"));
		// The pattern fixes the order: carol's newer dialog comes before bob's. Each dialog shows
		// a name, its last message and a time in the form yyyy-MM-dd HH:mm.
		assertTrue(text(list).matches("(?s).*\ncarol\n问题看到了吗\n\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d\nbob\n你好，bob\n.*"));
		((ListView) list.findViewById(R.id.xlistview)).performItemClick(null, 2, 0);
		Activity chat = next(list);
		assertTrue(text(chat).startsWith("返回\nbob\nbob\n你好，bob\nbob\n你好，alice\n"));
		chat.findViewById(R.id.send).performClick();
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		// With fault set, every request fails with this text, which the chat shows as a toast.
		server.fault = "发送失败";
		((EditText) chat.findViewById(R.id.content)).setText("明天见");
		chat.findViewById(R.id.send).performClick();
		until(() -> "发送失败".equals(ShadowToast.getTextOfLatestToast()));
		server.fault = null;
		chat.findViewById(R.id.send).performClick();
		ListView shown = chat.findViewById(R.id.listview);
		until(() -> text(shown).startsWith("bob\n明天见\n"));
		// The newest message is listed first, has state 1 and is aligned right and top.
		assertEquals(1, ((Message) shown.getAdapter().getItem(0)).getState());
		assertEquals(Gravity.RIGHT | Gravity.TOP, ((LinearLayout) shown.getChildAt(0)).getGravity());
		// Reopening the list as bob shows the reply reached the other side of the dialog.
		signIn(2, "bob");
		Activity bobs = start(MessageList.class, new Intent());
		until(() -> text(bobs).contains("alice\n明天见\n"));
	}
}
