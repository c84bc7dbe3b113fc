/*
 * Shows the found list in a pull-to-refresh XListView, fetching pages of Found items through
 * FoundBService. Tapping a type 1 item opens FoundListActivity for that item's id. onCreateView
 * builds the views; onResume then loads the first page, and the refresh and load-more callbacks
 * load either the first page or the next one. Results arrive asynchronously: a first page replaces
 * mData and installs a new adapter, while a later page is appended to mData. Load-more stays
 * enabled only while the last page returned ten or more items.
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
import android.widget.Toast;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.activity.index.FoundListActivity;
import com.example.administrator.myapplication.adapters.FoundAdapter;
import com.example.administrator.myapplication.common.NavigationBar;
import com.example.administrator.myapplication.customerviews.CustomProgressBarDialog;
import com.example.administrator.myapplication.customerviews.XListView;
import com.example.administrator.myapplication.models.found.Found;
import com.example.administrator.myapplication.models.found.biz.FoundBService;
import com.myideaway.easyapp.common.service.Service;

import java.util.ArrayList;
import java.util.List;

public class FFragment extends Fragment implements XListView.IXListViewListener,AdapterView.OnItemClickListener {
    public static final String TAG = FFragment.class.getSimpleName();

    private FoundAdapter foundAdapter;
    private CustomProgressBarDialog customProgressBarDialog;
    private Context mContext;
    private XListView mList;
    /**
     * Holds every item loaded so far, and its size decides which page to request next.
     */
    private List<Found> mData = new ArrayList<>();
    private List<Found> newData = new ArrayList<>();

    private int page;
    /**
     * The pid stays -1 and is sent unchanged with every request from this fragment.
     */
    private int pid = -1;
    @Override
    public void onResume() {

        super.onResume();
        // Runs on each resume, after onCreateView has set mList, so returning to the fragment
        // reloads the first page.
        initData(pid,page,false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        customProgressBarDialog = new CustomProgressBarDialog(mContext);
        foundAdapter = new FoundAdapter(getActivity(), mData);
        View root = inflater.inflate(R.layout.fragment_found, container, false);

        NavigationBar navigationBar = root.findViewById(R.id.navigationBar);
        navigationBar.setTitle("我的发现");
        mList = root.findViewById(R.id.xlistview);
        mList.setPullLoadEnable(true);
        mList.setPullRefreshEnable(true);
        mList.setOnItemClickListener(this);
        return root;
    }
    private void initData(int pid,int page,boolean isLoadMore) {
        // Registers this fragment under id 1, which is the value that onRefresh and onLoadMore
        // switch on.
        mList.setXListViewListener(this, 1);
        // Counting ten items per page, the next page is size/10+1. For example, with 20 items
        // loaded it asks for page 3, and with 25 items it also asks for page 3.
        int nextPage = !isLoadMore ? 1 : mData.size()/10+1;
        customProgressBarDialog.show();

        FoundBService found = new FoundBService(mContext);
        found.setPid(pid);
        found.setPage(nextPage);
        found.setOnFaultHandler(new Service.OnFaultHandler() {
            @Override
            public void onFault(Service s, Exception e) {
                // Both handlers close the progress dialog before anything else, so the dialog
                // closes whether the request succeeds or fails.
                customProgressBarDialog.cancel();
                Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        found.setOnSuccessHandler(new Service.OnSuccessHandler() {
            @Override
            public void onSuccess(Service s, Object r) {
                customProgressBarDialog.cancel();
                FoundBService.ServiceResult sr = (FoundBService.ServiceResult) r;
                if (sr.getErr() != null) {
                    Toast.makeText(mContext, sr.getErr(), Toast.LENGTH_SHORT).show();

                } else {
                    if (!isLoadMore) {
                        mData.clear();
                        // A new adapter is built because mData now refers to the returned list,
                        // which the old adapter does not hold.
                        mData = sr.getList();
                        foundAdapter = new FoundAdapter(mContext, mData);
                        mList.setAdapter(foundAdapter);
                        if(mData.size() == 0){
                            Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                        }else{
                            // Fewer than ten items means the last page was reached, so pulling up
                            // to load more is turned off.
                            if (mData.size() < 10) {
                                mList.setPullLoadEnable(false);
                            } else {
                                mList.setPullLoadEnable(true);
                            }
                        }
                    } else {
                        newData = sr.getList();
                        mData.addAll(newData);
                        foundAdapter.notifyDataSetChanged();
                        // Load-more is only ever switched off here; a later first-page reload
                        // switches it back on when ten or more items arrive.
                        if (newData.size() < 10) {
                            mList.setPullLoadEnable(false);
                        }
                    }
                }
            }
        });
        found.asyncExecute();
    }


    public void onLoad() {
        mList.setRefreshTime();
        mList.stopRefresh();
        mList.stopLoadMore();
        mList.setRefreshTime();

    }

    @Override
    public void onRefresh(int i) {
        switch (i) {
            case 1:
                initData(pid,page,false);
                break;
            default:
                break;
        }
        onLoad();
    }

    @Override
    public void onLoadMore(int i) {
        switch (i) {
            case 1:
                initData(pid,page,true);
                break;
            default:
                break;
        }
        onLoad();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions run one ahead of mData indexes, so position 1 reads mData index 0. Only
        // type 1 items open FoundListActivity, and the item's id is sent as the "pid" extra.
        if (mData.get(position - 1).getType() == 1) {
            Intent intent = new Intent();
            intent.setClass(mContext, FoundListActivity.class);
            intent.putExtra("pid", mData.get(position - 1).getId());
            startActivity(intent);
        }
    }
}
