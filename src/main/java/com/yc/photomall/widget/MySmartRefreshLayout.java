/*
 * Wraps SmartRefreshLayout with a single init call that holds this app's usual setup. It switches
 * pull-to-refresh and load-more on or off, turns off over-scroll bounce but keeps over-scroll
 * drag, and keeps the content usable during loads. It then attaches the given header, footer and
 * listeners.
 */
package com.yc.photomall.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class MySmartRefreshLayout extends SmartRefreshLayout {

    public MySmartRefreshLayout(Context context) {
        super(context);
    }

    public MySmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(boolean canRefresh, boolean canLoadMore, boolean autoLoadMore, RefreshHeader header, RefreshFooter footer, OnRefreshListener refreshListener, OnRefreshLoadMoreListener loadMoreListener) {
        setEnableRefresh(canRefresh);
        setEnableOverScrollBounce(false);
        setEnableOverScrollDrag(true);
        // Passing false to both of these keeps the content view taking touches and scrolls while a
        // refresh or a load-more is running.
        setDisableContentWhenRefresh(false);
        setDisableContentWhenLoading(false);
        setEnableLoadMore(canLoadMore);
        // This fires before the header, footer and listeners below are attached, so the order of
        // these calls matters for what the auto load can use.
        if (autoLoadMore) autoLoadMore();
        setRefreshHeader(header);
        setOnRefreshListener(refreshListener);
        setOnLoadMoreListener(loadMoreListener);
        setRefreshFooter(footer);
    }
}
