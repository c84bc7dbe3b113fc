/*
 * Builds a remote POST request that sends one message: it targets the send URL and posts the
 * sender's id, the recipient and the message text.
 */
package com.example.administrator.myapplication.models.message.remote;

import com.example.administrator.myapplication.activity.message.MessageLists;
import com.example.administrator.myapplication.common.Config;
import com.example.administrator.myapplication.common.remote.RemotePostService;

public class MessageRSSend extends RemotePostService {
    private MessageLists sendMessage;

    @Override
    public void whenPutParams() {
        putParam("uid",sendMessage.getSendUser().getUserId());
        // Recipient and text both come from the first message only, so the list must hold at least
        // one message.
        putParam("recipient",sendMessage.getMessages().get(0).getRecipient());
        putParam("message",sendMessage.getMessages().get(0).getMessage());
    }

    @Override
    public void setUrl() {
        setUrl(Config.URL_MESSAGE_SEND);
    }

    public void setSendMessage(MessageLists sendMessage){
        this.sendMessage = sendMessage;
    }

}
