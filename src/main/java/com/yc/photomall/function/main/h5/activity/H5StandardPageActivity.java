/*
 * Shows a web page inside a WebView and lets the page call back into the app through a JavaScript
 * object named "app". newIntent packs the start URL and the caller's class name, and initView
 * reads them, configures and loads the WebView, and logs a page-view event. The WebViewClient
 * keeps pageUrl current. Each bridge call uses isTrustedPage to check that the page now shown
 * shares scheme, host and port with the start URL before it navigates or returns login data. A
 * login request posted on the event bus under KEY_LOGIN_H5 opens the login flow through the view
 * model.
 */
package com.yc.photomall.function.main.h5.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityH5StandardPageBinding;
import com.yc.photomall.function.login.bean.LoginBean;
import com.yc.photomall.function.main.h5.viewmodel.H5StandardPageViewModel;
import com.yc.photomall.utils.SkipUtil;
import com.yc.photomall.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * h5通用展示页
 */
@ImmersionBar(fitsSystemWindows = true, statusBarColor = "#ffffffff")
public class H5StandardPageActivity extends BaseActivity<ActivityH5StandardPageBinding, H5StandardPageViewModel> {
    /**
     * Event-bus key; any Boolean posted under it while this screen is alive opens the login UI.
     */
    public static final String KEY_LOGIN_H5 = "key_login_h5";
    /**
     * Extra holding the calling activity's class name, later logged as page_source.
     */
    private static final String KEY_CONTEXT_NAME = "key_context_name";

    private static final String KEY_URL = "url";
    private WebViewClient webViewClient = new WebViewClient() {
        /**
         * 记录拦截到的url，交由默认处理
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("拦截url", "" + url);
            // Returning the default result lets the WebView load the link itself instead of
            // handing it to the app.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Redirects and link taps also pass through here, so moving to another host makes
            // later bridge calls refuse.
            pageUrl = url;
        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }

    };


    /**
     * WebViewClient主要帮助WebView处理各种通知、请求事件
     * WebChromeClient辅助WebView处理Javascript的对话框
     * 网站图片，网站title，加载进度等
     */
    private final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page's own title replaces the app name that initView put in the title bar.
            binding.layoutTitle.tvTitle.setText(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    };
    private String pageSource;
    private String startUrl;
    // The main frame's page, kept from onPageStarted; javascript: calls into the page leave it.
    private String pageUrl;

    /**
     * Builds the launch intent. The caller name is added only when context is an Activity, so a
     * start from any other context logs an empty page_source.
     */
    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, H5StandardPageActivity.class);
        if (context instanceof Activity) {
            intent.putExtra(KEY_CONTEXT_NAME, ((Activity) context).getLocalClassName());
        }
        intent.putExtra(KEY_URL, url);
        return intent;
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        // Observing with this activity as lifecycle owner ties the subscription to the screen's
        // lifetime; the posted value is ignored and any post opens login.
        LiveEventBus.get(KEY_LOGIN_H5, Boolean.class)
                .observe(this, aBoolean -> viewModel.showLogin(this));
    }

    @Override
    protected void initView() {
        pageSource = getIntent().getStringExtra(KEY_CONTEXT_NAME);
        // A missing or empty caller name becomes "" so the analytics map never holds null.
        if (Tools.isEmpty(pageSource)) {
            pageSource = "";
        }
        String url = getIntent().getStringExtra(KEY_URL);
        startUrl = url;
        // pageUrl starts equal to startUrl so bridge calls made before onPageStarted still pass
        // the trust check.
        pageUrl = url;
        binding.layoutTitle.tvTitle.setText(getString(R.string.app_name));
        binding.layoutTitle.topDividerLine.setVisibility(View.GONE);
        binding.layoutTitle.btnBack.setOnClickListener(view -> onBackPressed());
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Replaces the WebView's default user agent, so every request the page makes carries this
        // string.
        webSettings.setUserAgentString("aphoto/Android");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE sends every load to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(true);
        //设置Web视图
        binding.webView.setWebChromeClient(webChromeClient);
        //设置主要帮助WebView处理各种通知、请求事件的WebViewClient
        binding.webView.setWebViewClient(webViewClient);
        // Exposes this activity's @JavascriptInterface methods to page scripts as window.app;
        // methods without the annotation stay hidden.
        binding.webView.addJavascriptInterface(this, "app");
        //加载URL
        binding.webView.loadUrl(url);

        // Page-view analytics record the start URL plus the name of the calling screen.
        Map<String, String> map = new HashMap<>();
        map.put("h5_url", url);
        map.put("page_source", pageSource);
        Utils.umengCommonEvent(binding.getRoot().getContext(), "h5_pageview", map);
    }


    /**
     * Trusts the current page only when it matches the start URL in scheme, host (ignoring case)
     * and port. getPort is -1 for a URL that names no port, so both URLs must omit it or name the
     * same one. A page reached over http after starting on https fails, and a null URL or a start
     * URL without a host always returns false.
     */
    private boolean isTrustedPage() {
        if (startUrl == null || pageUrl == null) {
            return false;
        }
        Uri start = Uri.parse(startUrl);
        Uri page = Uri.parse(pageUrl);
        return start.getHost() != null && start.getHost().equalsIgnoreCase(page.getHost())
                && TextUtils.equals(start.getScheme(), page.getScheme()) && start.getPort() == page.getPort();
    }

    @JavascriptInterface
    public void jsCallNativeFunc(String jumpPage) {
        // Bridge methods are invoked off the UI thread, so the trust check and the navigation run
        // on the UI thread, where pageUrl is written.
        runOnUiThread(() -> {
            if (isTrustedPage()) {
                SkipUtil.homeSkip(this, jumpPage);
            }
        });
    }

    @JavascriptInterface
    public void getUserInfo() {
        // With a user, the JSON reaches setUserInfo only from a trusted page; without one, an
        // empty string is sent without the check.
        LoginBean userInfo = viewModel.getApplication().getUserInfo();
        if (userInfo != null) {
            runOnUiThread(() -> {
                if (isTrustedPage()) {
                    // The Gson JSON sits in single quotes inside a javascript: URL that calls the
                    // page's setUserInfo function.
                    binding.webView.loadUrl("javascript:setUserInfo('" + viewModel.getApplication().appComponent.gson.toJson(userInfo) + "')");
                }
            });
        } else {
            runOnUiThread(() -> binding.webView.loadUrl("javascript:setUserInfo('')"));
        }
    }

    @JavascriptInterface
    public void isLogin() {
        runOnUiThread(() -> {
            if (!isTrustedPage()) {
                return;
            }
            // Login state reaches the page's loginStatus as the string '1' or '0'.
            int isLogin = viewModel.getApplication().isLogin() ? 1 : 0;
            binding.webView.loadUrl("javascript:loginStatus('" + isLogin + "')");
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first walks back through the WebView history; only when there is none does
        // the activity handle it and close.
        if (binding.webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            //返回键退回
            binding.webView.goBack();

            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the WebView after super releases its resources once the activity is gone.
        binding.webView.destroy();
    }
}
