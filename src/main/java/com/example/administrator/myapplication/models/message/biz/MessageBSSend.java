/*
 * Sends one message: onExecute hands the MessageLists set through setSendMessage to MessageRSSend,
 * runs it synchronously and parses the JSON reply into a ServiceResult. An errno of 1 yields the
 * new message id from "rsm"; any other value stores the "err" text as the error code.
 */
package com.example.administrator.myapplication.models.message.biz;

import android.content.Context;

import com.example.administrator.myapplication.activity.message.MessageLists;
import com.example.administrator.myapplication.models.message.remote.MessageRSSend;
import com.myideaway.easyapp.common.service.BizService;

import org.json.JSONObject;

public class MessageBSSend extends BizService {
    private MessageLists sendMessage;
    public MessageBSSend(Context context) {
        super(context);
    }

    @Override
    protected Object onExecute() throws Exception {
        MessageRSSend rsSend=new MessageRSSend();
        ServiceResult serviceResult=new ServiceResult();
        rsSend.setSendMessage(sendMessage);
        // Blocks until the raw JSON reply text comes back.
        String result= (String)rsSend.syncExecute();
        JSONObject jsonObject=new JSONObject(result);
        int errno=jsonObject.getInt("errno");
        String erorCode;
        // On success only msgId is filled; on failure only errorCode, so msgId stays 0.
        if(errno==1){
            JSONObject msg=jsonObject.getJSONObject("rsm");
            int msgId=msg.getInt("msg_id");
            serviceResult.setMsgId(msgId);

        }else{
            erorCode=jsonObject.getString("err");
            serviceResult.setErrorCode(erorCode);
        }
        return serviceResult;
    }

    public void setSendMessage(MessageLists sendMessage) {
        this.sendMessage = sendMessage;
    }
    /**
     * Which of msgId and errorCode is set shows whether the send succeeded.
     */
    public class ServiceResult{
        private int errno;
        private String errorCode;
        private int msgId;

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

        public int getMsgId() {
            return msgId;
        }

        public void setMsgId(int msgId) {
            this.msgId = msgId;
        }
    }
}
