/*
 * A ListView that adds a header TextView and a footer TextView in its constructor. A pull-down is
 * detected in onTouchEvent, and a footer click asks for more rows. Both go to the one listener,
 * together with the id given to setXListViewListener. The caller ends each by calling stopRefresh
 * or stopLoadMore, which put the labels back. canPullDown and canPullUp answer Pullable from the
 * same state.
 */
package com.example.administrator.myapplication.customerviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A ListView with a header row, so its rows start at position 1, that refreshes when pulled down
 * at its top, and a footer that loads more.
 */
public class XListView extends ListView implements Pullable {
	public interface IXListViewListener {
		void onRefresh(int id);

		void onLoadMore(int id);
	}

	private IXListViewListener listener;
	private int listenerId;
	private TextView header, footer;
	private boolean pullRefresh;
	private float downY;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new TextView(context);
		// The header is not selectable and is the first row, so positions given to item click
		// listeners are one more than the adapter's index.
		addHeaderView(header, null, false);
		footer = new TextView(context);
		footer.setText("加载更多");
		footer.setVisibility(GONE);
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					footer.setText("正在加载...");
					listener.onLoadMore(listenerId);
				}
			}
		});
		addFooterView(footer, null, false);
	}

	public void setXListViewListener(IXListViewListener listener, int id) {
		this.listener = listener;
		this.listenerId = id;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefresh = enable;
		header.setText(enable ? "下拉刷新" : "");
	}

	public void setPullLoadEnable(boolean enable) {
		footer.setVisibility(enable ? VISIBLE : GONE);
	}

	public void stopRefresh() {
		header.setText(pullRefresh ? "下拉刷新" : "");
	}

	public void stopLoadMore() {
		footer.setText("加载更多");
	}

	public void setRefreshTime() {
		header.setHint("上次更新：" + new SimpleDateFormat("HH:mm:ss").format(new Date()));
	}

	@Override
	public boolean canPullDown() {
		return pullRefresh && getFirstVisiblePosition() == 0;
	}

	@Override
	public boolean canPullUp() {
		return footer.getVisibility() == VISIBLE;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP && canPullDown() && listener != null && ev.getY() - downY > 100) {
			header.setText("正在刷新...");
			listener.onRefresh(listenerId);
		}
		// The event still reaches ListView, so normal scrolling works whether or not a refresh
		// fired.
		return super.onTouchEvent(ev);
	}
}
