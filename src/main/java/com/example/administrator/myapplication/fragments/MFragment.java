/*
 * "Mine" screen: a list of menu rows under a navigation bar titled 我的, where each row pairs a text
 * from the mineitem string array with an icon. onCreateView fills arr and img before the adapter
 * is attached. onItemClick acts on the tapped position: 0 opens MyHomeActivity, 1 creates an
 * UpdateManager, 2 shows a "coming soon" toast and 3 opens AboutActivity.
 */
package com.example.administrator.myapplication.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.activity.mine.AboutActivity;
import com.example.administrator.myapplication.common.NavigationBar;
import com.example.administrator.myapplication.fragments.mine.MyHomeActivity;
import com.example.administrator.myapplication.models.UpdateManager;

/**
 * 我的
 */
public class MFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    public static final String TAG = MFragment.class.getSimpleName();
    private Context mContext;
    private TextView mtv;
    private String[] arr;
    private int[] img;

    private MyAdapter myAdapter;
    private ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();

        View root = inflater.inflate(R.layout.activity_mine, container, false);

        NavigationBar navigationBar = root.findViewById(R.id.navigationBar);
        navigationBar.setTitle("我的");

        // This must run before the adapter is set, since getCount and getView read both arr and
        // img.
        initData();
        listView = root.findViewById(R.id.listview);
        myAdapter = new MyAdapter();
        listView.setAdapter(myAdapter);

        listView.setOnItemClickListener(this);
        return root;
    }

    private void initData() {
        arr = getResources().getStringArray(R.array.mineitem);

        // The icons follow the order of the mineitem strings. img has four entries, so the string
        // array can hold at most four items before getView would index past the end of img.
        img = new int[]{R.mipmap.mine_fragment_img1,R.mipmap.mine_fragment_img2,R.mipmap.mine_fragment_img3,R.mipmap.mine_fragment_img4};
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count comes from the string array alone.
            return arr.length;
        }

        @Override
        public Object getItem(int position) {
            return arr[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows inflate xlistview_item4 once and are then reused. The icon and text are set
            // again on every call, so a reused row shows its new position.
            if(convertView == null){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.xlistview_item4,null);
            }
            ImageView iv = convertView.findViewById(R.id.imageView);
            iv.setImageResource(img[position]);

            TextView tv = convertView.findViewById(R.id.textView);
            tv.setText(arr[position]);

            return convertView;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // One Intent is built up front, and it gets a target only in the cases that start an
        // activity.
        Intent intent = new Intent();
        // Positions past 3 match no case, so tapping them does nothing.
        switch (position){
            case 0:
                intent.setClass(mContext,MyHomeActivity.class);
                startActivity(intent);
                break;
            case 1:
                new UpdateManager(mContext,true);
                break;
            case 2:
                Toast.makeText(mContext,"筹划中，敬请期待！",Toast.LENGTH_SHORT).show();
                break;
            case 3:
                intent.setClass(mContext,AboutActivity.class);
                startActivity(intent);
                break;
        }
    }
}
