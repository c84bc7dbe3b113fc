/*
 * Lists the questions of the user given by "user_id" (0 when absent) once QuestionBSList succeeds,
 * and opens NewsTitleActivity for the tapped one. The success handler stores the list in mData and
 * sets the adapter, and onItemClick reads the same list, so rows can only be tapped after mData is
 * set. A failed request toasts the message and leaves the list empty.
 */
package com.example.administrator.myapplication.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.activity.index.NewsTitleActivity;
import com.example.administrator.myapplication.common.BaseActivity;
import com.example.administrator.myapplication.customerviews.XListView;
import com.example.administrator.myapplication.entity.QuestionInfo;
import com.example.administrator.myapplication.models.index.biz.QuestionBSList;
import com.myideaway.easyapp.common.service.Service;

import java.util.List;

/**
 * The questions that the user "user_id" asked. A row opens the question.
 */
public class MyQuestionList extends BaseActivity implements AdapterView.OnItemClickListener {
	private XListView xListView;
	private List<QuestionInfo> mData;

	@Override
	protected void onCreateMainView() {
		setMainView(R.layout.xlistview);
		navigationBar.setTitle("发问");
		showNavigationBar(false);
		addBackButton();
		xListView = findViewById(R.id.xlistview);
		xListView.setOnItemClickListener(this);
		QuestionBSList questions = new QuestionBSList(this);
		questions.setUid(getIntent().getIntExtra("user_id", 0));
		questions.setOnFaultHandler(new Service.OnFaultHandler() {
			@Override
			public void onFault(Service service, Exception e) {
				showExceptionMessage(e);
			}
		});
		questions.setOnSuccessHandler(new Service.OnSuccessHandler() {
			@Override
			public void onSuccess(Service service, Object result) {
				mData = ((QuestionBSList.ServiceResult) result).getList();
				// Each row shows the QuestionInfo's toString, which ArrayAdapter writes into the
				// layout's text view.
				xListView.setAdapter(new ArrayAdapter<QuestionInfo>(MyQuestionList.this, android.R.layout.simple_list_item_1, mData));
			}
		});
		questions.asyncExecute();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, NewsTitleActivity.class);
		// Rows are one ahead of mData: position 1 is mData.get(0).
		intent.putExtra("question_id", mData.get(position - 1).getQuestion_id());
		// The answer count goes along with the id under "answercount".
		intent.putExtra("answercount", mData.get(position - 1).getAnswerCount());
		startActivity(intent);
	}
}
