/*
 * Relays WeChat answers without any UI: onCreate or onNewIntent passes the intent to the shared
 * IWXAPI, which calls back onReq or onResp here. Only a successful SendAuth answer starts work
 * that outlives the activity: a chain of two asynchronous OkHttp calls on the shared client. The
 * second call needs the access_token and openid returned by the first, and the bus post happens
 * only at the end of the chain, from an OkHttp callback thread.
 */
package com.yc.photomall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * WeChat hands every answer to a request of this app to this activity (auth, share, mini
 * program). A granted auth code is exchanged for the user's profile, which is posted on
 * "key_wx_bind" when bindWechat is set and on "key_wx_user_info" otherwise. Any other answer,
 * or a failed exchange, posts nothing. The activity shows nothing and always finishes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";
    private static final String APP_ID = "YOUR_WX_APP_ID";
    private static final String APP_SECRET = "YOUR_WX_APP_SECRET";
    private static final String WX_API = "https://api.weixin.qq.com/sns/";

    /**
     * Set by the page that sends the auth request: true to bind WeChat to the logged-in user,
     * false to log in with WeChat.
     */
    public static boolean bindWechat;

    /**
     * One client for every instance, so its connection pool and threads are shared and outlive
     * each short-lived activity.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Needs ApiConstant.wx_api to be assigned before WeChat opens this activity, since it is used
     * here without a check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent that does not come from WeChat is not handled, and no callback follows.
        if (!ApiConstant.wx_api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the newest answer when the running activity is reused.
        setIntent(intent);
        if (!ApiConstant.wx_api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests sent by WeChat are not served; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Denied or cancelled auths, and every share answer, end here without a post.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The type check above means this answer is a SendAuth.Resp, which carries the
            // one-time auth code.
            fetchUserInfo(((SendAuth.Resp) resp).code, bindWechat);
        }
        // Finishes at once; the exchange goes on in the client's threads and posts to the bus, not
        // to this activity.
        finish();
    }

    /**
     * code -> access_token and openid -> user profile. The flag is taken when the answer arrives,
     * so a later request cannot change where this one is posted.
     */
    private void fetchUserInfo(String code, boolean bind) {
        // Step one trades the one-time code for a token; the JSON reply is expected to hold
        // access_token and openid for step two.
        String tokenUrl = WX_API + "oauth2/access_token?appid=" + APP_ID + "&secret=" + APP_SECRET
                + "&code=" + code + "&grant_type=authorization_code";
        client.newCall(new Request.Builder().url(tokenUrl).build()).enqueue(new WxCallback() {
            @Override
            void onJson(JsonObject token) {
                String userInfoUrl = WX_API + "userinfo?access_token=" + token.get("access_token").getAsString()
                        + "&openid=" + token.get("openid").getAsString();
                client.newCall(new Request.Builder().url(userInfoUrl).build()).enqueue(new WxCallback() {
                    @Override
                    void onJson(JsonObject userInfo) {
                        // Gson fills the fields whose names match the JSON keys; a missing key
                        // leaves the default, such as sex 0.
                        WxUserInfoBean bean = new Gson().fromJson(userInfo, WxUserInfoBean.class);
                        // The code comes from the outer call and is attached so the receiver gets
                        // it along with the profile.
                        bean.code = code;
                        // The topic is chosen by the bind flag captured in fetchUserInfo, not by
                        // the static field's current value.
                        LiveEventBus.get(bind ? "key_wx_bind" : "key_wx_user_info").post(bean);
                    }
                });
            }
        });
    }

    /**
     * WeChat answers errors with HTTP 200 and an errcode field; those stop the chain like a
     * network failure does.
     */
    private abstract static class WxCallback implements Callback {
        /**
         * Called only with a parsed JSON object that has no errcode field.
         */
        abstract void onJson(JsonObject json);

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            // Network failures are only logged; nothing is posted, so the page waiting on the bus
            // hears nothing.
            Log.e(TAG, "wechat auth failed", e);
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
            JsonObject json;
            try {
                // Malformed text, or a top level that is not an object, is caught below and ends
                // the chain.
                json = new Gson().fromJson(response.body().string(), JsonObject.class);
            } catch (JsonParseException | ClassCastException e) {
                Log.e(TAG, "wechat auth failed", e);
                return;
            }
            // An empty body parses to null; both that and an errcode reply stop the chain here
            // without calling onJson.
            if (json == null || json.has("errcode")) {
                Log.e(TAG, "wechat auth failed: " + json);
                return;
            }
            onJson(json);
        }
    }
}
