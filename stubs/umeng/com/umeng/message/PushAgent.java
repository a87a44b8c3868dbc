package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushRegisterCallback;

import com.umeng.message.entity.UMessage;

/**
 * Stand-in for Umeng push's agent (com.umeng.umsdk:push cannot run here). There is no push service
 * to register with, so registration reports failure. A message handed to notificationClicked, as
 * the push service would hand a tapped notification, reaches the registered click handler.
 */
public class PushAgent {
    private static PushAgent instance;

    private final Context context;
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void register(UPushRegisterCallback callback) {
        // The callback runs at once on the calling thread, before register returns, while the
        // library reports the result later.
        callback.onFailure("-1", "no push service");
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public void onAppStart() {
    }

    public void notificationClicked(UMessage msg) {
        clickHandler.launchApp(context, msg);
    }
}
