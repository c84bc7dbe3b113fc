/*
 * Shows the signed-in user's private message list and opens a chat for a tapped row.
 * onCreateMainView sets up the list view and calls initData, which sends an asynchronous
 * MessageBSList request. Its success handler stores the returned list in messageLists and binds a
 * new adapter to it. onItemClick reads that same list, so a tap only works after a successful
 * load.
 */
package com.example.administrator.myapplication.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.adapters.MessageListAdapter;
import com.example.administrator.myapplication.common.ApplicationContext;
import com.example.administrator.myapplication.common.BaseActivity;
import com.example.administrator.myapplication.customerviews.XListView;
import com.example.administrator.myapplication.models.message.biz.MessageBSList;
import com.example.administrator.myapplication.models.user.User;
import com.myideaway.easyapp.common.service.Service;
import com.myideaway.easyapp.util.LogUtil;

import java.util.List;

public class MessageList extends BaseActivity implements View.OnClickListener ,XListView.IXListViewListener,AdapterView.OnItemClickListener {
    private XListView xListView;
    private MessageListAdapter myAdapter;
    /**
     * Null until the success handler in initData assigns it; onItemClick indexes into it.
     */
    private List<MessageLists> messageLists;
    private Context mContext;


    @Override
    protected void onCreateMainView() {
        mContext = this;
        setMainView(R.layout.xlistview);
        navigationBar.setTitle("私信列表");
        showNavigationBar(false);
        xListView = findViewById(R.id.xlistview);
        xListView.setOnItemClickListener(this);
        initData();

    }
    private void initData(){
        Toast.makeText(mContext,"开始请求",Toast.LENGTH_SHORT).show();
		// The request carries the current user from the ApplicationContext singleton. Both
		// handlers are attached before asyncExecute so that they are in place when the request
		// finishes.
		MessageBSList messageBSList = new MessageBSList(mContext);
        User user = ApplicationContext.getInstance().getUser();
        messageBSList.setUser(user);
		messageBSList.setOnFaultHandler(new Service.OnFaultHandler() {
			@Override
			public void onFault(Service service, Exception e) {
                Toast.makeText(mContext,"请求失败",Toast.LENGTH_SHORT).show();
				LogUtil.debug("MessageList:"+e.getMessage());
			}
		});
		messageBSList.setOnSuccessHandler(new Service.OnSuccessHandler() {
			@Override
			public void onSuccess(Service service, Object object) {
                Toast.makeText(mContext,"请求成功",Toast.LENGTH_SHORT).show();
				// The success object must be a MessageBSList.ServiceResult, or this cast throws
				// ClassCastException.
				MessageBSList.ServiceResult result = (MessageBSList.ServiceResult)object;
                messageLists =  result.getMessageLists();
                // A new adapter is built on every successful load instead of refreshing an old
                // one.
                myAdapter = new MessageListAdapter(mContext,messageLists);
                xListView.setAdapter(myAdapter);

			}
		});
		messageBSList.asyncExecute();
    }

    @Override
    public void onRefresh(int id) {

    }

    @Override
    public void onLoadMore(int id) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The chosen MessageLists entry goes to ChatActivity as a Serializable extra under the key
        // "messagelist".
        Intent intent = new Intent();
        intent.setClass(this,ChatActivity.class);
        Bundle bundle = new Bundle();
        // Position is shifted down by one before indexing, so position 1 opens the first item;
        // messageLists must already be loaded.
        bundle.putSerializable("messagelist",messageLists.get(position-1));
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
