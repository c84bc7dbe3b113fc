/*
 * Lists QuestionInfo rows in an XListView. Every onResume and every pull-down refresh builds a new
 * QuestionBSList, lets a subclass narrow it through prepare, and runs it asynchronously. On
 * success mData is replaced and a new adapter is set; on failure a toast shows. Both outcomes stop
 * the refresh label. A row click maps the list position back to mData and opens NewsTitleActivity
 * with the question's id and answer count.
 */
package com.example.administrator.myapplication.fragments.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.activity.index.NewsTitleActivity;
import com.example.administrator.myapplication.customerviews.XListView;
import com.example.administrator.myapplication.entity.QuestionInfo;
import com.example.administrator.myapplication.models.index.biz.QuestionBSList;
import com.myideaway.easyapp.common.service.Service;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题: the questions, newest first, loaded again on every resume and on a pull down. A row opens
 * the question.
 */
public class NewsFragment extends Fragment implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
	private Context mContext;
	private XListView mList;
	/**
	 * This is replaced by the result list on each successful load, so it is the same list the
	 * current adapter shows and row clicks index into.
	 */
	private List<QuestionInfo> mData = new ArrayList<>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mContext = getActivity();
		View root = inflater.inflate(R.layout.xlistview, container, false);
		mList = root.findViewById(R.id.xlistview);
		mList.setPullRefreshEnable(true);
		// The id 1 comes back in onRefresh and onLoadMore, which do not read it.
		mList.setXListViewListener(this, 1);
		mList.setOnItemClickListener(this);
		return root;
	}

	@Override
	public void onResume() {
		super.onResume();
		initData();
	}

	/** Narrows the request; this page asks for all questions. */
	protected void prepare(QuestionBSList request) {
	}

	private void initData() {
		QuestionBSList request = new QuestionBSList(mContext);
		// prepare runs before the request executes, so a subclass's filter, such as
		// FocusFragment's focus uid, goes out with the request.
		prepare(request);
		request.setOnFaultHandler(new Service.OnFaultHandler() {
			@Override
			public void onFault(Service s, Exception e) {
				// stopRefresh runs on both outcomes, so the header does not stay on 正在刷新....
				mList.stopRefresh();
				Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
		request.setOnSuccessHandler(new Service.OnSuccessHandler() {
			@Override
			public void onSuccess(Service s, Object r) {
				mList.stopRefresh();
				mData = ((QuestionBSList.ServiceResult) r).getList();
				mList.setAdapter(new ArrayAdapter<QuestionInfo>(mContext, android.R.layout.simple_list_item_1, mData));
			}
		});
		request.asyncExecute();
	}

	@Override
	public void onRefresh(int id) {
		initData();
	}

	/**
	 * setPullLoadEnable is never called here, so the footer stays hidden and this is not reached
	 * from the footer.
	 */
	@Override
	public void onLoadMore(int id) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is XListView's header, so adapter index n sits at position n+1. For example,
		// tapping position 1 opens mData.get(0).
		QuestionInfo question = mData.get(position - 1);
		Intent intent = new Intent(mContext, NewsTitleActivity.class);
		intent.putExtra("question_id", question.getQuestion_id());
		intent.putExtra("answercount", question.getAnswerCount());
		startActivity(intent);
	}
}
