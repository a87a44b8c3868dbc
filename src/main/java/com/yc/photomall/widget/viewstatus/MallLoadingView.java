/*
 * A FrameLayout whose whole content is layout_loading, inflated into it once when it is built.
 */
package com.yc.photomall.widget.viewstatus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.yc.photomall.databinding.LayoutLoadingBinding;

/**
 * Status view shown while content loads: the layout_loading content.
 */
public class MallLoadingView extends FrameLayout {

    public MallLoadingView(Context context) {
        this(context, null);
    }

    public MallLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The binding is not kept, because nothing in this view changes after inflation.
        LayoutLoadingBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
