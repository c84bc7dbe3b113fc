/*
 * Builds a remote GET request for a user's message list by pointing at the message-list URL and
 * sending that user's id as "uid".
 */
package com.example.administrator.myapplication.models.message.remote;

import com.example.administrator.myapplication.common.Config;
import com.example.administrator.myapplication.common.remote.RemoteGetService;
import com.example.administrator.myapplication.models.user.User;

public class MessageRSList extends RemoteGetService {
    private User user;

    @Override
    public void whenPutParams() {
        // Reads the user field, so setUser must be given a non-null user before parameters are
        // put.
        putParam("uid", user.getUserId());
    }

    @Override
    public void setUrl() {
        setUrl(Config.URL_MESSAGE_LIST);
    }

    public User getUser() {
        return user;
    }
    public void setUser(User user){
        this.user = user;
    }
}
