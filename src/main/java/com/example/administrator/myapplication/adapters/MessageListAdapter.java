/*
 * Builds the inbox list, where each row stands for one MessageLists conversation. A row shows the
 * sender's avatar and name, plus the time and text of the conversation's first message. Rows
 * inflate message_item once and are then reused, and ViewHolder.get looks up the child views on
 * whichever row view is being filled. Avatars load from the configured image base joined with the
 * avatar file name.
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
import com.example.administrator.myapplication.common.picture.ImageLoaderFactory;
import com.example.administrator.myapplication.models.message.Message;
import com.example.administrator.myapplication.models.user.User;
import com.example.administrator.myapplication.utils.DateUtil;
import com.example.administrator.myapplication.utils.ViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MessageListAdapter extends BaseAdapter {

    private List<MessageLists> messageLists;
    private Context mContext;

    public MessageListAdapter(Context context, List<MessageLists> list){
        this.mContext = context;
        this.messageLists = list;
    }

    @Override
    public int getCount() {
        // There is no null check here, unlike ChatAdapter, so the list handed to the constructor
        // must not be null.
        return messageLists.size();
    }

    @Override
    public Object getItem(int position) {
        return messageLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null)
            convertView = LayoutInflater.from(mContext).inflate(R.layout.message_item,null);
        // Each conversation must hold at least one message, because the row reads message index 0
        // without checking the size first.
        MessageLists messageList = messageLists.get(position);
        //发件人名字
        TextView tvName = ViewHolder.get(convertView,R.id.send_user);
        //接受消息时间
        TextView messageTime = ViewHolder.get(convertView,R.id.message_Time);
        //消息内容
        TextView tvMessage = ViewHolder.get(convertView,R.id.message_tv);
        //获取消息发送者对象
        User sendUser = messageList.getSendUser();
        //获取集合中的第一条消息
        Message m = messageList.getMessages().get(0);
        //设置消息发送者为当前控件所要显示控件内容
        tvName.setText(sendUser.getUserName());
        //获取消息发送时间并转化
        String s = DateUtil.getTime(m.getAddTime());
        //设置消息时间
        messageTime.setText(s);
        //设置消息内容
        tvMessage.setText(m.getMessage());
        CircleImageView messageHead = ViewHolder.get(convertView,R.id.messageHead);

        // Here the loader comes from ImageLoaderFactory rather than from ImageLoader.getInstance
        // as in ChatAdapter.
        ImageLoader imageLoader = ImageLoaderFactory.getImageLoader();
        imageLoader.displayImage(Config.URL_IMAGE_AVATAR + sendUser.getAvatar_file(),messageHead);
        return convertView;
    }
}
