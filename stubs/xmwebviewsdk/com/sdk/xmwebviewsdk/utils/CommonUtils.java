/*
 * Stand-in for the XM cloud customer-service SDK com.sdk.xmwebviewsdk (vendor SDK, no public
 * build): CommonUtils.startCloudServe would open the vendor's customer-service chat. The SDK is
 * not available in this build, so it opens nothing and tells the callback so.
 */
package com.sdk.xmwebviewsdk.utils;

import android.content.Context;

import com.sdk.xmwebviewsdk.interf.HttpResponseCallBack;

public class CommonUtils {

    public static void startCloudServe(Context context, int type, String accountId, String appKey, Object extra,
                                       HttpResponseCallBack<String> callBack) {
        callBack.onFailUre("customer service SDK (com.sdk.xmwebviewsdk) is not available in this build");
    }
}
