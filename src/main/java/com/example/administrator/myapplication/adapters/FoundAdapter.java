package com.example.administrator.myapplication.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.example.administrator.myapplication.models.found.Found;

import java.util.List;

/**
 * A row per found item, showing its title; rows added to the list show after a change notice.
 */
public class FoundAdapter extends ArrayAdapter<Found> {
	public FoundAdapter(Context context, List<Found> list) {
		super(context, android.R.layout.simple_list_item_1, list);
	}
}
