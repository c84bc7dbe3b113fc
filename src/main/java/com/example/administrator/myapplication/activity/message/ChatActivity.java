/*
 * Shows a conversation passed as a serialized MessageLists and sends new messages in it.
 * onCreateMainView takes the conversation from the "messagelist" extra, titles the screen with the
 * other user's name and binds it to ChatAdapter. onClick wraps the typed text in a new
 * MessageLists whose sender is the signed-in user and sends it through MessageBSSend. Only on
 * success is the message added to the shown conversation.
 */
package com.example.administrator.myapplication.activity.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.adapters.ChatAdapter;
import com.example.administrator.myapplication.common.ApplicationContext;
import com.example.administrator.myapplication.common.BaseActivity;
import com.example.administrator.myapplication.models.message.Message;
import com.example.administrator.myapplication.models.message.biz.MessageBSSend;
import com.myideaway.easyapp.common.service.Service;

import java.util.ArrayList;

/**
 * One conversation ("messagelist"), newest message first, and a field to send the other user a
 * message, which then shows on the right at the top.
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener {
	private MessageLists messageLists;
	private ChatAdapter chatAdapter;
	private EditText mContent;

	@Override
	protected void onCreateMainView() {
		setMainView(R.layout.chat_activity);
		// The "messagelist" extra is required; the next line reads its sender.
		messageLists = (MessageLists) getIntent().getSerializableExtra("messagelist");
		navigationBar.setTitle(messageLists.getSendUser().getUserName());
		showNavigationBar(false);
		addBackButton();
		chatAdapter = new ChatAdapter(this, messageLists);
		((ListView) findViewById(R.id.listview)).setAdapter(chatAdapter);
		mContent = findViewById(R.id.content);
		findViewById(R.id.send).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String text = mContent.getText().toString().trim();
		if (TextUtils.isEmpty(text)) {
			Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
			return;
		}
		final Message message = new Message();
		// The recipient is the conversation's other user, the one held as its sendUser.
		message.setRecipient(messageLists.getSendUser().getUserId());
		message.setMessage(text);
		message.setState(1);
		MessageLists sendMessage = new MessageLists();
		// The outgoing wrapper reuses MessageLists with the roles swapped: here sendUser is the
		// signed-in user, and its single message goes to the other user.
		sendMessage.setSendUser(ApplicationContext.getInstance().getUser());
		sendMessage.setMessages(new ArrayList<Message>());
		sendMessage.getMessages().add(message);
		MessageBSSend send = new MessageBSSend(this);
		send.setSendMessage(sendMessage);
		send.setOnFaultHandler(new Service.OnFaultHandler() {
			@Override
			public void onFault(Service service, Exception e) {
				showExceptionMessage(e);
			}
		});
		send.setOnSuccessHandler(new Service.OnSuccessHandler() {
			@Override
			public void onSuccess(Service service, Object result) {
				MessageBSSend.ServiceResult serviceResult = (MessageBSSend.ServiceResult) result;
				if (serviceResult.getErrorCode() != null) {
					Toast.makeText(ChatActivity.this, serviceResult.getErrorCode(), Toast.LENGTH_SHORT).show();
					// On an error code the text stays in the field and the message is not added,
					// so nothing unsent shows in the conversation.
					return;
				}
				message.setId(serviceResult.getMsgId());
				// Index 0 puts it first, matching the newest-first order; it is the same Message
				// object that was sent, now carrying the server's id.
				messageLists.getMessages().add(0, message);
				chatAdapter.notifyDataSetChanged();
				// Cleared only after a successful send.
				mContent.setText("");
			}
		});
		send.asyncExecute();
	}
}
