package com.example.administrator.myapplication.fragments.home;

import com.example.administrator.myapplication.common.ApplicationContext;
import com.example.administrator.myapplication.models.index.biz.QuestionBSList;

/**
 * 关注: the questions that the signed-in user follows, shown as NewsFragment shows all.
 */
public class FocusFragment extends NewsFragment {
	@Override
	protected void prepare(QuestionBSList request) {
		request.setFocusUid(ApplicationContext.getInstance().getUser().getUserId());
	}
}
