/*
 * Loads a list of users through FocusBSPeople and opens the profile of the one tapped.
 * onCreateMainView passes both the "questionid" and "user_id" extras to the request. It then calls
 * prepare, a hook that subclasses such as FocusPeopleList override to change the title and set a
 * type, before the asynchronous request starts. The success handler fills mData and the adapter,
 * and onItemClick maps the tapped row back to mData.
 */
package com.example.administrator.myapplication.activity.focus;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.common.BaseActivity;
import com.example.administrator.myapplication.customerviews.XListView;
import com.example.administrator.myapplication.fragments.mine.MyHomeActivity;
import com.example.administrator.myapplication.models.index.biz.FocusBSPeople;
import com.example.administrator.myapplication.models.user.User;
import com.myideaway.easyapp.common.service.Service;

import java.util.List;

/**
 * The people who follow the question "questionid", or the fans of the user "user_id". A row opens
 * that person's profile.
 */
public class FocusPeopleActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private XListView xListView;
	private List<User> mData;

	@Override
	protected void onCreateMainView() {
		setMainView(R.layout.xlistview);
		showNavigationBar(false);
		addBackButton();
		xListView = findViewById(R.id.xlistview);
		xListView.setOnItemClickListener(this);
		FocusBSPeople people = new FocusBSPeople(this);
		// Both ids are set, each 0 when its extra is missing; prepare runs after them so an
		// override can adjust the request before asyncExecute.
		people.setQuestionId(getIntent().getIntExtra("questionid", 0));
		people.setUid(getIntent().getIntExtra("user_id", 0));
		prepare(people);
		people.setOnFaultHandler(new Service.OnFaultHandler() {
			@Override
			public void onFault(Service service, Exception e) {
				showExceptionMessage(e);
			}
		});
		people.setOnSuccessHandler(new Service.OnSuccessHandler() {
			@Override
			public void onSuccess(Service service, Object result) {
				mData = ((FocusBSPeople.ServiceResult) result).getList();
				xListView.setAdapter(new ArrayAdapter<User>(FocusPeopleActivity.this, android.R.layout.simple_list_item_1, mData));
			}
		});
		people.asyncExecute();
	}

	/** Titles the page and narrows the request; here to followers or fans. */
	protected void prepare(FocusBSPeople people) {
		// The extra's presence, not its value, picks the title: an intent with "questionid" gets
		// 关注者 even when it holds 0.
		navigationBar.setTitle(getIntent().hasExtra("questionid") ? "关注者" : "粉丝");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, MyHomeActivity.class);
		// Position 1 maps to mData.get(0); MyHomeActivity receives the user id as an int under
		// "userinfo".
		intent.putExtra("userinfo", mData.get(position - 1).getUserId());
		startActivity(intent);
	}
}
