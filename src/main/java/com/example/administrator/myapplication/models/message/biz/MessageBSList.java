/*
 * Fetches a user's message dialogs: onExecute hands the user set through setUser to MessageRSList,
 * runs it synchronously and parses the JSON reply into a ServiceResult. When errno is 1, each
 * entry under "rsm" becomes one MessageLists holding the sender's id, name and avatar file plus
 * that dialog's messages. Any other errno stores the "err" text as the error code instead.
 */
package com.example.administrator.myapplication.models.message.biz;

import android.content.Context;
import android.util.Log;

import com.example.administrator.myapplication.activity.message.MessageLists;
import com.example.administrator.myapplication.models.message.Message;
import com.example.administrator.myapplication.models.message.remote.MessageRSList;
import com.example.administrator.myapplication.models.user.User;
import com.myideaway.easyapp.common.service.BizService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//获取消息列表
public class MessageBSList extends BizService {
    /**
     * Passed unchanged to the remote call, so set it through setUser before executing.
     */
    private User user;
    public MessageBSList(Context context) {
        super(context);
    }

    @Override
    protected Object onExecute() throws Exception {
        ServiceResult serviceResult=new ServiceResult();
        MessageRSList rsList=new MessageRSList();
        rsList.setUser(user);
        // Blocks until the raw JSON reply text is returned.
        String result= (String) rsList.syncExecute();
        JSONObject object=new JSONObject(result);
        String errorCode;
        int errno = object.getInt("errno");
        List<MessageLists> messageListsList = new ArrayList<>();
        // errno 1 means success; any other value reads "err" instead and leaves the result's
        // message list null.
        if (errno == 1) {
            JSONObject messageJsons = object.getJSONObject("rsm");
            // Each key of "rsm" is one dialog, and the resulting list follows the key iteration
            // order of the parsed object.
            Iterator iterator = messageJsons.keys();
            while (iterator.hasNext()) {
                MessageLists messageLists = new MessageLists();
                String key = "" + iterator.next();
                // The value is turned back into text and parsed again as its own object.
                JSONObject opj = new JSONObject(String.valueOf(messageJsons.get(key)));
                JSONObject sendUser = opj.getJSONObject("send_user");
                User sendUsers = new User();
                sendUsers.setUserId(sendUser.getInt("uid"));
                sendUsers.setUserName(sendUser.getString("name"));
                sendUsers.setAvatar_file(sendUser.getString("avatar_file"));
                messageLists.setSendUser(sendUsers);

                // An empty messages array gives the dialog an empty list; a missing field makes
                // the getters throw JSONException, which ends onExecute without a result.
                JSONArray messageArray = opj.getJSONArray("messages");
                List<Message> messageList = new ArrayList<>();
                for (int i = 0; i < messageArray.length(); i++) {
                    JSONObject msg = messageArray.getJSONObject(i);
                    Log.i("messagelist", "---" + msg.toString());
                    Message message = new Message();
                    message.setId(msg.getInt("id"));
                    message.setuId(msg.getInt("uid"));
                    message.setDialogId(msg.getInt("dialog_id"));
                    message.setMessage(msg.getString("message"));
                    message.setAddTime(msg.getLong("add_time"));
                    messageList.add(message);

                }
                messageLists.setMessages(messageList);

                // Dialogs are appended in the order their keys were visited.
                messageListsList.add(messageLists);//一个会话就是一个messageLists

            }

            serviceResult.setMessageLists(messageListsList);
        } else {
            errorCode = object.getString("err");
            serviceResult.setErrorCode(errorCode);
        }
        return serviceResult;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
    /**
     * On success only messageLists is filled; on failure only errorCode.
     */
    public class ServiceResult{
        private String errorCode;
        private int errno;
        private List<MessageLists> messageLists;

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public int getErrno() {
            return errno;
        }

        public void setErrno(int errno) {
            this.errno = errno;
        }

        public List<MessageLists> getMessageLists() {
            return messageLists;
        }

        public void setMessageLists(List<MessageLists> messageLists) {
            this.messageLists = messageLists;
        }
    }
}
