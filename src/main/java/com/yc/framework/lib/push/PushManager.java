/*
 * Sets up push from an Application. It turns on SDK logging and pre-initializes on the calling
 * thread, then runs full initialization on a new thread so the caller is not held up.
 */
package com.yc.framework.lib.push;

import android.app.Activity;
import android.app.Application;
import android.util.Pair;

import com.umeng.commonsdk.UMConfigure;
import com.yc.framework.lib.common.callback.ValueChangedCallback;

import java.util.Map;

public class PushManager {

    public static void setup(Application application, ValueChangedCallback<Pair<Activity, Map<String, String>>> msgClickCallback) {
        //开启日志
        UMConfigure.setLogEnabled(true);
        PushHelper.preInit(application);
        // preInit has already finished above, so init on this thread always comes after it.
        new Thread(() -> {
            PushHelper.init(application, msgClickCallback);
        }).start();
    }
}
