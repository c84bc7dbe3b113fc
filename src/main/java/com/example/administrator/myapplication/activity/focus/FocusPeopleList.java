package com.example.administrator.myapplication.activity.focus;

import com.example.administrator.myapplication.models.index.biz.FocusBSPeople;

/**
 * The users that the user "user_id" follows, shown as FocusPeopleActivity shows fans.
 */
public class FocusPeopleList extends FocusPeopleActivity {
	@Override
	protected void prepare(FocusBSPeople people) {
		navigationBar.setTitle("关注的人");
		people.setType("friends");
	}
}
