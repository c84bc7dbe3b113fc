/*
 * Binds a question's answers to two-line rows, backed by the list QuestionInfo.getAnswers returns,
 * passed on without a copy.
 */
package com.example.administrator.myapplication.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.administrator.myapplication.entity.QuestionInfo;
import com.example.administrator.myapplication.models.index.Answer;

/**
 * A row per answer of a question: its author above its content.
 */
public class NewsTitleAdapter extends ArrayAdapter<Answer> {
	public NewsTitleAdapter(Context context, QuestionInfo questionInfo) {
		// Passing text1 as the field makes the base getView write each answer's toString there;
		// getView below then overwrites it.
		super(context, android.R.layout.simple_list_item_2, android.R.id.text1, questionInfo.getAnswers());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The base class inflates or reuses the row; both text views are then set, so a reused row
		// never keeps old text.
		View view = super.getView(position, convertView, parent);
		((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).getUserName());
		((TextView) view.findViewById(android.R.id.text2)).setText(getItem(position).getAnswer_content());
		return view;
	}
}
