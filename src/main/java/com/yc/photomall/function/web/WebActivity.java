/*
 * Shows a web page in an in-app WebView. The page URL and the title-bar text both come from the
 * launching Intent built by newIntent, and the title bar's back button closes the activity.
 */
package com.yc.photomall.function.web;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.BaseViewModel;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.databinding.ActivityWebviewBinding;

@ImmersionBar(statusBarColor = "#00000000")
public class WebActivity extends BaseActivity<ActivityWebviewBinding, BaseViewModel<?>> {

    public static String TITLE = "title";
    public static String URL = "url";

    public static Intent newIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        return intent;
    }


    @Override
    protected void initView() {

        binding.title.tvTitleName.setText(getIntent().getStringExtra(TITLE));

        binding.title.btnBack.setOnClickListener(view -> {
            finish();
        });

        binding.title.tvOk.setVisibility(View.INVISIBLE);

        // JavaScript is switched on before loadUrl so scripts on the first page run, and a
        // MyWebViewClient is installed so page loading goes through it.
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.setWebViewClient(new MyWebViewClient());
        binding.webview.loadUrl(getIntent().getStringExtra(URL));

    }


}
