/*
 * Configures the push SDK in two steps. preInit passes the app key and channel early, and init,
 * which follows it, completes SDK setup, registers the device for push and installs a notification
 * click handler. When a notification click launches the app, the handler passes the caller's
 * callback a pair of ActivityManager's first Activity and the message's extra map. It also
 * switches analytics page tracking to manual.
 */
package com.yc.framework.lib.push;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.yc.framework.lib.common.callback.ValueChangedCallback;
import com.yc.framework.lib.common.lifecycle.ActivityManager;

import java.util.Map;

public class PushHelper {
    private final static String TAG = "yc_push";
    private final static String channel = "aPhoto";
    private final static String appkey = "YOUR_UMENG_APPKEY";
    private final static String messageSecret = "YOUR_UMENG_MESSAGE_SECRET";

    public static void preInit(Context context) {
        UMConfigure.preInit(context, appkey, channel);
    }

    public static void init(Context context, ValueChangedCallback<Pair<Activity, Map<String, String>>> msgClickCallback) {
        //初始化推送 appkey/channel/设备类型/消息加密密钥
        UMConfigure.init(context, appkey, channel, UMConfigure.DEVICE_TYPE_PHONE, messageSecret);

        //注册推送服务，每次调用register方法都会回调该接口
        PushAgent.getInstance(context).register(new UPushRegisterCallback() {
            // Registration results are only logged, as the device token on success or the code and
            // description on failure, and neither outcome stops init.
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.i(TAG, "注册成功 deviceToken:" + deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                Log.e(TAG, "注册失败 code:" + errCode + ", desc:" + errDesc);
            }
        });

        // Every other click action simply delegates to the SDK's default behavior.
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                super.dealWithCustomAction(context, msg);
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
                // The default launch runs first, then the callback fires, and a null callback is
                // skipped.
                if (msgClickCallback != null) {
                    // getFirst() is read at click time, so it reflects the activities being
                    // tracked at that moment.
                    msgClickCallback.valueChanged(Pair.create(ActivityManager.getInstance().getFirst(), msg.extra));
                }
            }

            @Override
            public void dismissNotification(Context context, UMessage msg) {
                super.dismissNotification(context, msg);
            }
        };
        //设置推送点击监听器
        PushAgent.getInstance(context).setNotificationClickHandler(notificationClickHandler);

        // With manual mode, pages are recorded only where the app reports them itself.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
    }
}
