/*
 * Inflates layout_empty straight into this FrameLayout and offers two hooks on it: the message
 * text and a click action on layoutContent.
 */
package com.yc.photomall.widget.viewstatus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.yc.photomall.callback.VoidCallback;
import com.yc.photomall.databinding.LayoutEmptyBinding;

/**
 * Status view for an empty result: the layout_empty content with its text. Tapping it retries.
 */
public class MallEmptyView extends FrameLayout {
    private final LayoutEmptyBinding binding;

    public MallEmptyView(Context context) {
        this(context, null);
    }

    public MallEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated layout as a child here; the binding is kept so
        // tvContent and layoutContent can be reached later.
        binding = LayoutEmptyBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setShowText(String text) {
        binding.tvContent.setText(text);
    }

    public void setOnRetryListener(VoidCallback onRetry) {
        // Null removes the click listener so taps do nothing; each call replaces the previous
        // callback.
        binding.layoutContent.setOnClickListener(onRetry == null ? null : v -> onRetry.voidCallback());
    }
}
