/*
 * Application class that wires up app-wide services and holds the login session. On main-thread
 * init it stores itself in a static field and starts the push, screen projection and WeChat SDKs.
 * It also starts a once-per-second tick on the KEY_CLOCK event bus channel and loads the cached
 * token. The ApiManager interceptor reads that token on every request, rewrites development hosts
 * to production ones and rejects non-200 replies. User and VIP state live in the cache manager
 * under key_user_info and key_token, and daily flags such as first start and comment day are
 * stored as yyyy-MM-dd strings.
 */
package com.yc.photomall;

import android.provider.Settings;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yc.framework.lib.api.ApiConverterException;
import com.yc.framework.lib.api.ApiManager;
import com.yc.framework.lib.base.BaseApp;
import com.yc.framework.lib.base.BaseDialog;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.push.PushManager;
import com.yc.photomall.api.GsonConverterFactory;
import com.yc.photomall.function.login.bean.LoginBean;
import com.yc.photomall.function.photoedit.projection.DLNALibrary;
import com.yc.photomall.utils.Utils;
import com.yc.photomall.widget.viewstatus.MallLoadingDialog;
import com.yc.photomall.wxapi.ApiConstant;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class MallApp extends BaseApp implements Observer<Object> {
    /**
     * Set in initWithMainThread, so it stays null until the application has run that step.
     */
    public static MallApp mallApp;
    public static final String KEY_CLOCK = "key_mall_app_clock";

    /**
     * Host-to-host maps filled by initUrls, keyed by development host; onlineUrls is the map the
     * request interceptor passes to handleUrl.
     */
    private static final Map<String, String> testUrls;
    private static final Map<String, String> onlineUrls;


    // 开线程安全
    public volatile String token = "";

    /**
     * Day-granularity pattern shared by the first-start and comment-day methods, so two stored
     * values compare equal only within the same calendar day.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 主线程 可以进行ui操作
     */
    @Override
    protected void initWithMainThread() {
        super.initWithMainThread();
        mallApp = this;
        PushManager.setup(this, Utils::onMsgClickCallback);
        DLNALibrary.getInstance().init(this);
        ApiConstant.wx_api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WX_APP_ID", true);//这里传入的是appid
        ApiConstant.wx_api.registerApp("YOUR_WX_APP_ID");
        // Registering and then posting null starts a loop: onChanged reposts null after 1000 ms,
        // so KEY_CLOCK fires about once a second for other observers until onTerminate removes
        // this one.
        LiveEventBus.get(KEY_CLOCK).observeForever(this);
        LiveEventBus.get(KEY_CLOCK).post(null);
        // Restores the session token from the cache so requests made after a restart carry it; it
        // stays empty when nothing was saved.
        token = appComponent.getCacheManager().getUser("key_token", "");
        initUrls();
    }

    static {
        testUrls = new HashMap<>();
        onlineUrls = new HashMap<>();
    }

    /**
     * Fills the static maps; running it again only overwrites the same keys with the same values.
     * Each online value is the production host that replaces its dev key, e.g.
     * api-mall-dev.shop.example becomes open.shop.example.
     */
    private void initUrls() {
        // host TEST兼ONLINE
        Map<String, String> urls = testUrls;
        urls.put("mini2.shop.example", "mini2.shop.example");
        urls.put("www-dev.shop.example", "www-dev.shop.example");
        urls.put("shopadmin-dev.shop.example", "shopadmin-dev.shop.example");
        urls.put("api-mall-dev.shop.example", "api-mall-dev.shop.example");
        urls.put("editsapi-dev.shop.example", "editsapi-dev.shop.example");
        urls.put("editfile-dev.shop.example", "editfile-dev.shop.example");
        urls.put("editapi-dev.shop.example", "editapi-dev.shop.example");
        urls.put("api-distributor-dev.shop.example", "api-distributor-dev.shop.example");
        urls.put("aphotographic-dev.shop.example", "aphotographic-dev.shop.example");
        urls.put("admin-dev.shop.example", "admin-dev.shop.example");
        urls.put("activity-dev.shop.example", "activity-dev.shop.example");
        Map<String, String> urls2 = onlineUrls;
        urls2.put("mini2.shop.example", "appmini.shop.example");
        urls2.put("www-dev.shop.example", "www.shop.example");
        urls2.put("shopadmin-dev.shop.example", "shopadmin.shop.example");
        urls2.put("api-mall-dev.shop.example", "open.shop.example");
        urls2.put("editsapi-dev.shop.example", "editsapi.shop.example");
        urls2.put("editfile-dev.shop.example", "editfile.shop.example");
        urls2.put("editapi-dev.shop.example", "editapi.shop.example");
        urls2.put("api-distributor-dev.shop.example", "api-distributor.shop.example");
        urls2.put("aphotographic-dev.shop.example", "aphotographic.shop.example");
        urls2.put("admin-dev.shop.example", "admin.shop.example");
        urls2.put("activity-dev.shop.example", "activity.shop.example");
    }

    @Override
    protected ApiManager setupApiManager() {
        ApiManager build = new ApiManager.Builder().baseUrl("https://mini2.shop.example")
                .connectTimeout(120L).readTimeout(120L).writeTimeout(120L)
                .converterFactory(GsonConverterFactory.create(gson))
                .interceptor(chain -> {
                    Request original = chain.request();
                    // Request customization: add request headers
                    Request.Builder requestBuilder = original.newBuilder();
                    String url = original.url().toString();
                    //HOST正式
                    handleUrl(onlineUrls, url, requestBuilder);
                    // The token is sent under two header names and read on each request, so a new
                    // value assigned to token applies to the next call.
                    requestBuilder.addHeader("X-Dts-Token", token);
                    requestBuilder.addHeader("token", token);
                    // Drops any existing User-Agent before adding ANDROID, so the request carries
                    // exactly one value.
                    Request request = requestBuilder.removeHeader("User-Agent").addHeader("User-Agent", "ANDROID").build();
                    Response response = chain.proceed(request);
                    // Any status other than 200, including other 2xx codes, becomes an
                    // ApiConverterException carrying the HTTP code before any body conversion
                    // runs.
                    if (response.code() != 200) {
                        throw new ApiConverterException("网络连接异常", null, response.code(), response.toString());
                    }
                    return response;
                })
                .build();
        return build;
    }

    /**
     * Applies every matching entry in turn to the progressively rewritten string; each match
     * replaces all occurrences and resets the builder URL. Overlapping keys converge:
     * shopadmin-dev.shop.example becomes shopadmin.shop.example whichever of the admin-dev or
     * shopadmin-dev entries the map yields first. With no match, the original URL is left as it
     * was.
     */
    private void handleUrl(Map<String, String> urls, String url, Request.Builder requestBuilder) {
        for (Map.Entry<String, String> entry : urls.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (url.contains(key)) {
                url = url.replace(key, value);
                requestBuilder.url(url);
            }
        }
    }

    @Override
    protected Gson setupGson() {
        return new GsonBuilder().create();
    }

    @Override
    protected BaseDialog.LoadingDialogCreate createLoading() {
        // 带动画的加载框
        return MallLoadingDialog::newInstance;
    }

    /**
     * Refuses to persist incomplete logins, returning false when token or tokenExpire is empty or
     * userInfo is null. The token is also stored separately under key_token, which
     * initWithMainThread reads on the next start.
     */
    public boolean saveUserInfo(LoginBean loginInfo) {
        if (Tools.isEmpty(loginInfo.token) || Tools.isEmpty(loginInfo.tokenExpire) || loginInfo.userInfo == null) {
            return false;
        }
        appComponent.getCacheManager().putUser("key_user_info", loginInfo);
        appComponent.getCacheManager().putUser("key_token", loginInfo.token);
        return true;
    }

    /**
     * Prefers the logged-in user's id and falls back to the device ANDROID_ID when no user,
     * profile or id is cached.
     */
    public String getUserId_2() {
        LoginBean userInfo = getUserInfo();
        if (userInfo != null && userInfo.userInfo != null && userInfo.userInfo.userId != null) {
            return userInfo.userInfo.userId;
        }
        return Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public LoginBean getUserInfo() {
        return appComponent.getCacheManager().getUserOrNull("key_user_info", LoginBean.class);
    }

    /**
     * A cached login whose token is the string "0" counts as logged out.
     */
    public Boolean isLogin() {
        LoginBean userInfo = getUserInfo();
        return userInfo != null && !Tools.isEquals(userInfo.token, "0");
    }

    /**
     * VIP means memberStatus equals 1; any other value, or missing user data, gives false.
     */
    public Boolean isVip() {
        LoginBean userInfo = getUserInfo();
        return userInfo != null && userInfo.userInfo != null && userInfo.userInfo.memberStatus == 1;
    }

    /**
     * Edits the cached bean in place and writes it back; when no user or profile is cached,
     * nothing is stored.
     */
    public void setVip(int vip) {
        LoginBean userInfo = appComponent.getCacheManager().get("key_user_info", LoginBean.class, true);
        if (userInfo != null && userInfo.userInfo != null) {
            userInfo.userInfo.memberStatus = vip;
            appComponent.getCacheManager().putUser("key_user_info", userInfo);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        LiveEventBus.get(KEY_CLOCK).removeObserver(this);
    }

    @Override
    public void onChanged(Object o) {
        // Each tick schedules the next one a second later, which keeps the clock running.
        LiveEventBus.get(KEY_CLOCK).postDelay(null, 1000L);
    }

    /**
     * 更新首次启动状态
     */
    public void updateFirstStatus() {
        String day = appComponent.getCacheManager().getAppOrNull("key_start_date", String.class);
        String format1 = format.format(new Date());
        // Today counts as a repeat start only when key_start_date is non-empty and equals today's
        // yyyy-MM-dd string; otherwise the flag is set to true.
        if (!Tools.isEmpty(day) && Tools.isEquals(day, format1)) {
            appComponent.getCacheManager().putApp("key_is_first_start_today", false);
        } else {
            appComponent.getCacheManager().putApp("key_is_first_start_today", true);
        }
    }

    /**
     * 更新当前评价日期
     */
    public void updateCommentDay() {
        String s = format.format(new Date());
        appComponent.getCacheManager().putApp("comment_day", s);
    }

    /**
     * 获取当前评价日期
     */
    public String getCommentDay() {
        // Returns an empty string when no comment day has been recorded.
        return appComponent.getCacheManager().getApp("comment_day", "");
    }

    /**
     * 是否是当天首次启动App
     */
    public boolean isFirstStartAtToday() {
        Boolean first = appComponent.getCacheManager().getAppOrNull("key_is_first_start_today", Boolean.class);
        // An absent flag, as before updateFirstStatus has ever run, is read as a first start.
        return first == null || first;
    }
}
