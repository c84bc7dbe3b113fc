/*
 * Inflates the xlistview layout and, each time the view is created, runs an ArticleBSList request
 * asynchronously. On success the returned titles fill the XListView through a plain ArrayAdapter.
 * On failure the exception's message is shown as a short toast and the list stays empty.
 */
package com.example.administrator.myapplication.fragments.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.customerviews.XListView;
import com.example.administrator.myapplication.models.index.biz.ArticleBSList;
import com.myideaway.easyapp.common.service.Service;

/**
 * 文章: the articles' titles.
 */
public class ColumnFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final Context context = getActivity();
		View root = inflater.inflate(R.layout.xlistview, container, false);
		final XListView list = root.findViewById(R.id.xlistview);
		// No XListView listener is set, so pull refresh and load more stay off here. Articles load
		// again only when the view is recreated.
		ArticleBSList request = new ArticleBSList(context);
		request.setOnFaultHandler(new Service.OnFaultHandler() {
			@Override
			public void onFault(Service s, Exception e) {
				Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
		request.setOnSuccessHandler(new Service.OnSuccessHandler() {
			@Override
			public void onSuccess(Service s, Object r) {
				// The cast relies on ArticleBSList.onExecute returning its own ServiceResult.
				list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1,
						((ArticleBSList.ServiceResult) r).getList()));
			}
		});
		request.asyncExecute();
		return root;
	}
}
