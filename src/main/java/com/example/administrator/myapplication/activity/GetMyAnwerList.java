/*
 * Loads the answers of the user given by the "user_id" extra through AnswerBSList and lists them
 * once the request succeeds. onCreateMainView sets up the list and starts the asynchronous
 * request. The success handler fills mData and sets the adapter. onItemClick then reads mData to
 * open NewsContextActivity with the chosen answer's id and question title. A failed request only
 * shows the exception's message and leaves the list empty.
 */
package com.example.administrator.myapplication.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.activity.index.NewsContextActivity;
import com.example.administrator.myapplication.common.BaseActivity;
import com.example.administrator.myapplication.customerviews.XListView;
import com.example.administrator.myapplication.models.index.Answer;
import com.example.administrator.myapplication.models.index.biz.AnswerBSList;
import com.myideaway.easyapp.common.service.Service;

import java.util.List;

/**
 * The answers of the user "user_id", each with its question. A row opens the answer.
 */
public class GetMyAnwerList extends BaseActivity implements AdapterView.OnItemClickListener {
	private XListView xListView;
	private List<Answer> mData;

	@Override
	protected void onCreateMainView() {
		setMainView(R.layout.xlistview);
		navigationBar.setTitle("回复");
		showNavigationBar(false);
		addBackButton();
		xListView = findViewById(R.id.xlistview);
		xListView.setOnItemClickListener(this);
		AnswerBSList answers = new AnswerBSList(this);
		// A missing "user_id" extra gives 0, which is still sent as the uid.
		answers.setUid(getIntent().getIntExtra("user_id", 0));
		answers.setOnFaultHandler(new Service.OnFaultHandler() {
			@Override
			public void onFault(Service service, Exception e) {
				showExceptionMessage(e);
			}
		});
		answers.setOnSuccessHandler(new Service.OnSuccessHandler() {
			@Override
			public void onSuccess(Service service, Object result) {
				// mData stays null until here; since the adapter is only set on success, the list
				// has no rows to click before this.
				mData = ((AnswerBSList.ServiceResult) result).getList();
				xListView.setAdapter(new ArrayAdapter<Answer>(GetMyAnwerList.this, android.R.layout.simple_list_item_1, mData));
			}
		});
		answers.asyncExecute();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, NewsContextActivity.class);
		// Clicked positions run one ahead of mData: a click at position 1 reads mData.get(0), the
		// first answer.
		intent.putExtra("answer_id", mData.get(position - 1).getAnswer_id());
		intent.putExtra("answer_title", mData.get(position - 1).getQuestionTitle());
		startActivity(intent);
	}
}
