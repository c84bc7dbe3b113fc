/*
 * Feeds one conversation's messages into a list view as chat bubbles, taking each row from the
 * MessageLists passed in. A message's state picks the row layout: state 1 uses the right-hand
 * bubble and state 0 the left-hand one. getItemViewType reports that same state, so a recycled row
 * always keeps its layout. On both sides, the avatar and name come from the conversation's single
 * send user, with the message text beside them.
 */
package com.example.administrator.myapplication.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.activity.message.MessageLists;
import com.example.administrator.myapplication.common.Config;
import com.example.administrator.myapplication.customerviews.RoundedWebImageView;
import com.example.administrator.myapplication.models.message.Message;
import com.example.administrator.myapplication.models.user.User;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ChatAdapter extends BaseAdapter {

    private Context mContext;
    private MessageLists list;

    public ChatAdapter(Context context, MessageLists list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null conversation yields zero rows, so the list asks for no items.
        return list != null ? list.getMessages().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list != null ? list.getMessages().get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // There are two layouts, so the states returned by getItemViewType must stay within 0 and
        // 1 for the list view's recycling to accept them.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return list.getMessages().get(position).getState();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //获取单条消息
        Message message = list.getMessages().get(position);
        //获取发件人
        User sendUser = list.getSendUser();

        if (convertView == null)
        {
            // State 1 inflates the right-hand layout and state 0 the left-hand one. A view handed in
            // for reuse is of the same state, as getItemViewType tells the list.
            if(message.getState() == 1) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_right, null);
            }
            else if(message.getState() == 0) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_left, null);
            }
        }

        //获取头像sendUser
        RoundedWebImageView iv = convertView.findViewById(R.id.iv);
        ImageLoader imageLoader = ImageLoader.getInstance();
        // The avatar address is the configured image base joined with the user's avatar file name.
        // It is loaded through the shared ImageLoader instance.
        imageLoader.displayImage(Config.URL_IMAGE_AVATAR + sendUser.getAvatar_file(),iv);
        //设置名字
        TextView tvName = convertView.findViewById(R.id.tvName);
        tvName.setText(sendUser.getUserName());
        //设置消息内容
        TextView tvContent = convertView.findViewById(R.id.tvContent);
        tvContent.setText(message.getMessage());

        return convertView;
    }

}
