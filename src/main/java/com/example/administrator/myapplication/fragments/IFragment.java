/*
 * Builds a page on the activity_mine layout with a navigation bar titled IDE and a 编译 button on
 * its right. Each click starts a new thread that calls JavaBuilder.build(), turns every returned
 * IProblem into a line with its source line number and message, and posts an ArrayAdapter of those
 * lines back to the main thread.
 */
package com.example.administrator.myapplication.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.builder.JavaBuilder;
import com.example.administrator.myapplication.common.NavigationBar;

import org.eclipse.jdt.core.compiler.IProblem;

import java.util.ArrayList;
import java.util.List;

/**
 * IDE: 编译 builds workspace/Test off the main thread and lists each problem with its line.
 */
public class IFragment extends Fragment implements View.OnClickListener {
	private Context mContext;
	private ListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mContext = getActivity();
		View root = inflater.inflate(R.layout.activity_mine, container, false);
		NavigationBar navigationBar = root.findViewById(R.id.navigationBar);
		navigationBar.setTitle("IDE");
		Button build = new Button(mContext);
		build.setText("编译");
		build.setOnClickListener(this);
		navigationBar.addRightView(build);
		listView = root.findViewById(R.id.listview);
		return root;
	}

	@Override
	public void onClick(View v) {
		// The Handler is bound to the main looper, so the adapter is set on the UI thread, where
		// list views must be changed.
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Each click starts its own thread. If two builds overlap, the list shows the
				// lines of whichever finishes last.
				IProblem[] problems = new JavaBuilder().build();
				final List<String> lines = new ArrayList<String>();
				for (IProblem problem : problems) {
					lines.add("第" + problem.getSourceLineNumber() + "行：" + problem.getMessage());
				}
				// With no problems, the single line 编译成功，没有问题 is shown, so the list is not left
				// blank after a build.
				if (lines.isEmpty()) {
					lines.add("编译成功，没有问题");
				}
				main.post(new Runnable() {
					@Override
					public void run() {
						listView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, lines));
					}
				});
			}
		}).start();
	}
}
