/*
 * Shows one answer. The question title comes straight from the "answer_title" extra, and the
 * author and content come from AnswerBSList queried by the "answer_id" extra. The progress dialog
 * covers the request, and both handlers hide it first.
 */
package com.example.administrator.myapplication.activity.index;

import android.text.Html;
import android.widget.TextView;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.common.BaseActivity;
import com.example.administrator.myapplication.customerviews.MyImageGetter;
import com.example.administrator.myapplication.customerviews.MyTagHandler;
import com.example.administrator.myapplication.models.index.Answer;
import com.example.administrator.myapplication.models.index.biz.AnswerBSList;
import com.myideaway.easyapp.common.service.Service;

/**
 * One answer ("answer_id") under its question's title ("answer_title"): its author and content.
 */
public class NewsContextActivity extends BaseActivity {
	@Override
	protected void onCreateMainView() {
		setMainView(R.layout.news_context);
		navigationBar.setTitle("回答");
		showNavigationBar(false);
		addBackButton();
		((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("answer_title"));
		showLoadingNewDataProgresssDialog();
		AnswerBSList answer = new AnswerBSList(this);
		answer.setAnswerId(getIntent().getIntExtra("answer_id", 0));
		answer.setOnFaultHandler(new Service.OnFaultHandler() {
			@Override
			public void onFault(Service service, Exception e) {
				hideProgressDialog();
				showExceptionMessage(e);
			}
		});
		answer.setOnSuccessHandler(new Service.OnSuccessHandler() {
			@Override
			public void onSuccess(Service service, Object result) {
				hideProgressDialog();
				// Only the first entry of the returned list is shown.
				Answer answer = ((AnswerBSList.ServiceResult) result).getList().get(0);
				((TextView) findViewById(R.id.author)).setText(answer.getUserName());
				TextView content = findViewById(R.id.content);
				// The content is parsed as HTML; Html.fromHtml hands img tags to MyImageGetter and
				// the tags it does not handle itself to MyTagHandler.
				content.setText(Html.fromHtml(answer.getAnswer_content(), new MyImageGetter(NewsContextActivity.this, content),
						new MyTagHandler(NewsContextActivity.this)));
			}
		});
		answer.asyncExecute();
	}
}
