/*
 * Reuses the activity_mine layout: it sets the navigation bar title to 消息 and fills the list with
 * the one row 私信. Tapping that row opens the MessageList activity.
 */
package com.example.administrator.myapplication.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.activity.message.MessageList;
import com.example.administrator.myapplication.common.NavigationBar;

/**
 * 消息: its one row 私信 opens the conversations.
 */
public class MesFragment extends Fragment implements AdapterView.OnItemClickListener {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.activity_mine, container, false);
		((NavigationBar) root.findViewById(R.id.navigationBar)).setTitle("消息");
		ListView listView = root.findViewById(R.id.listview);
		listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new String[]{"私信"}));
		listView.setOnItemClickListener(this);
		return root;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position is not checked. Because the adapter holds only 私信, any click means that row;
		// adding rows here needs a switch on position.
		startActivity(new Intent(getActivity(), MessageList.class));
	}
}
