// Plain stand-in for Umeng push (see PushAgent): builds the notification of a message.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }
}
