/*
 * Asks TopicBSList for the topics of the user given by "user_id" (0 when absent) and shows the
 * returned strings, one per row, once the request succeeds; a failure only toasts the exception's
 * message.
 */
package com.example.administrator.myapplication.activity.focus;

import android.widget.ArrayAdapter;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.common.BaseActivity;
import com.example.administrator.myapplication.customerviews.XListView;
import com.example.administrator.myapplication.models.mine.biz.TopicBSList;
import com.myideaway.easyapp.common.service.Service;

/**
 * The topics that the user "user_id" follows.
 */
public class FocusTopicList extends BaseActivity {
	@Override
	protected void onCreateMainView() {
		setMainView(R.layout.xlistview);
		navigationBar.setTitle("关注的话题");
		showNavigationBar(false);
		addBackButton();
		// Local and final so the success handler, which runs after this method returns, can set
		// the adapter on it.
		final XListView xListView = findViewById(R.id.xlistview);
		TopicBSList topics = new TopicBSList(this);
		topics.setUid(getIntent().getIntExtra("user_id", 0));
		topics.setOnFaultHandler(new Service.OnFaultHandler() {
			@Override
			public void onFault(Service service, Exception e) {
				showExceptionMessage(e);
			}
		});
		topics.setOnSuccessHandler(new Service.OnSuccessHandler() {
			@Override
			public void onSuccess(Service service, Object result) {
				xListView.setAdapter(new ArrayAdapter<String>(FocusTopicList.this, android.R.layout.simple_list_item_1,
						((TopicBSList.ServiceResult) result).getList()));
			}
		});
		topics.asyncExecute();
	}
}
