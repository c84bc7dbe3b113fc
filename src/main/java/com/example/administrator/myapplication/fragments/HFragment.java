/*
 * Home screen: a ViewPager with three pages titled 问题, 关注 and 文章 on a PagerSlidingTabStrip.
 * MyAdapter builds NewsFragment, FocusFragment and ColumnFragment for positions 0, 1 and 2. The
 * tab strip reads the page count and titles from that same adapter.
 */
package com.example.administrator.myapplication.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.astuetz.PagerSlidingTabStrip;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.fragments.home.ColumnFragment;
import com.example.administrator.myapplication.fragments.home.FocusFragment;
import com.example.administrator.myapplication.fragments.home.NewsFragment;

/**
 * 首页
 */
public class HFragment extends Fragment {
    public static final String TAG = HFragment.class.getSimpleName();
    private ViewPager mVp;
    private PagerSlidingTabStrip tabs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.activity_home, container, false);
        mVp = root.findViewById(R.id.vp);
        tabs = root.findViewById(R.id.tabs);

        // The child fragment manager is used because the pages are fragments nested inside this
        // fragment.
        mVp.setAdapter(new MyAdapter(getChildFragmentManager()));
        // The adapter is set first because the strip builds its tabs from the pager's adapter.
        tabs.setViewPager(mVp);

        return root;
    }

    private class MyAdapter extends FragmentPagerAdapter {

        NewsFragment newsFragment;
        FocusFragment focusFragment;
        ColumnFragment columnFragment;
        String[] title = {"问题","关注","文章"};

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;

            // FragmentPagerAdapter calls getItem only when it holds no fragment yet for that
            // position, so each case makes a new fragment. A position outside 0 to 2 returns null.
            switch (position){
                case 0:
                    newsFragment = new NewsFragment();
                    fragment = newsFragment;
                    break;
                case 1:
                    focusFragment = new FocusFragment();
                    fragment = focusFragment;
                    break;
                case 2:
                    columnFragment = new ColumnFragment();
                    fragment = columnFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // The title array fixes the page count at three, and getPageTitle indexes that same
            // array by position.
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }
}
