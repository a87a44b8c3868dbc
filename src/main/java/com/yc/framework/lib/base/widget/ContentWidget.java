/*
 * Swaps one state view into the container or reveals its own children, through the private show
 * method that all four public calls route to.
 */
package com.yc.framework.lib.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 内容容器：布局里写的子 View 是内容；defaultView（加载中）、emptyView、errorView 由页面赋值，
 * show 哪个就只显示哪个。
 */
public class ContentWidget extends FrameLayout {
    public View defaultView;
    public View emptyView;
    public View errorView;

    public ContentWidget(Context context) {
        this(context, null);
    }

    public ContentWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContentView() {
        show(null);
    }

    public void showDefaultView() {
        show(defaultView);
    }

    public void showEmptyView() {
        show(emptyView);
    }

    public void showErrorView() {
        show(errorView);
    }

    /**
     * Every other state view attached here is removed first, so the child loop sees only content
     * views plus the target; the target is then added if needed and made visible. A state view
     * must not already have another parent, or addView throws.
     */
    private void show(View state) {
        for (View v : new View[]{defaultView, emptyView, errorView}) {
            if (v != null && v != state && v.getParent() == this) {
                removeView(v);
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(state == null ? VISIBLE : GONE);
        }
        if (state != null) {
            if (state.getParent() != this) {
                addView(state);
            }
            state.setVisibility(VISIBLE);
        }
    }
}
