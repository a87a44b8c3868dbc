/*
 * Built like the empty view but on layout_error: it is inflated once into itself, with setters for
 * the text and for the action run when the content area is tapped.
 */
package com.yc.photomall.widget.viewstatus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.yc.photomall.callback.VoidCallback;
import com.yc.photomall.databinding.LayoutErrorBinding;

/**
 * Status view for a failed load: the layout_error content with its text. Tapping it retries.
 */
public class MallErrorView extends FrameLayout {
    private final LayoutErrorBinding binding;

    public MallErrorView(Context context) {
        this(context, null);
    }

    public MallErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout becomes this view's child; the binding is kept for the two setters below.
        binding = LayoutErrorBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setShowText(String text) {
        binding.tvContent.setText(text);
    }

    public void setOnRetryListener(VoidCallback onRetry) {
        // A null callback clears the listener; any other value replaces the last one, and a tap
        // calls voidCallback on it.
        binding.layoutContent.setOnClickListener(onRetry == null ? null : v -> onRetry.voidCallback());
    }
}
