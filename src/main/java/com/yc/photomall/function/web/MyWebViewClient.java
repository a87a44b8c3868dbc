/*
 * Routes each link the WebView is about to follow: http, https and file links stay in the WebView,
 * and any other scheme goes to the system as an ACTION_VIEW intent.
 */
package com.yc.photomall.function.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps web and local pages inside the WebView; links of any other scheme (tel:, mailto:, app
 * links) are handed to the system.
 */
public class MyWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme)) {
            return false;
        }
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // True even when no app could open the link, so the WebView never tries to load an unknown
        // scheme itself.
        return true;
    }
}
