/*
 * Sends an answer to the question in the "questionid" extra. onCreateMainView only wires the send
 * button. onClick rejects blank text, shows the progress dialog and starts AnswerBSAdd. Both of
 * its handlers hide the dialog first, then toast an error or close the screen on success.
 */
package com.example.administrator.myapplication.activity.index;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.common.ApplicationContext;
import com.example.administrator.myapplication.common.BaseActivity;
import com.example.administrator.myapplication.models.index.biz.AnswerBSAdd;
import com.myideaway.easyapp.common.service.Service;

/**
 * Adds the signed-in user's answer to the question "questionid" and closes once it is saved.
 */
public class AddAnswerActivity extends BaseActivity implements View.OnClickListener {
	private EditText mContent;

	@Override
	protected void onCreateMainView() {
		setMainView(R.layout.send_direct);
		navigationBar.setTitle("添加回答");
		showNavigationBar(false);
		addBackButton();
		mContent = findViewById(R.id.content);
		findViewById(R.id.send).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Trimmed, so text made only of spaces counts as empty and is rejected.
		String content = mContent.getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			Toast.makeText(this, "请输入回答内容", Toast.LENGTH_SHORT).show();
			return;
		}
		showLoadingNewDataProgresssDialog();
		AnswerBSAdd add = new AnswerBSAdd(this);
		add.setQuestionId(getIntent().getIntExtra("questionid", 0));
		// Expects ApplicationContext to hold the user that LoginActivity.enter stored.
		add.setUid(ApplicationContext.getInstance().getUser().getUserId());
		add.setContent(content);
		add.setOnFaultHandler(new Service.OnFaultHandler() {
			@Override
			public void onFault(Service service, Exception e) {
				hideProgressDialog();
				// On failure the screen stays open with the typed text, so the user can send
				// again.
				showExceptionMessage(e);
			}
		});
		add.setOnSuccessHandler(new Service.OnSuccessHandler() {
			@Override
			public void onSuccess(Service service, Object result) {
				hideProgressDialog();
				Toast.makeText(AddAnswerActivity.this, "回答成功", Toast.LENGTH_SHORT).show();
				finish();
			}
		});
		add.asyncExecute();
	}
}
