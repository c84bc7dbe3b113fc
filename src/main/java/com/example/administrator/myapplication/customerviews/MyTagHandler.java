package com.example.administrator.myapplication.customerviews;

import android.content.Context;
import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Shows the rules (hr) of HTML text, which Html leaves out, as a line of their own.
 */
public class MyTagHandler implements Html.TagHandler {
	private Context context;

	public MyTagHandler(Context context) {
		this.context = context;
	}

	@Override
	public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
		if (opening && tag.equalsIgnoreCase("hr")) {
			output.append("\n──────\n");
		}
	}
}
