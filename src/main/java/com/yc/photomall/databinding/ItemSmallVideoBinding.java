/*
 * Binds a layout with only a LinearLayout root and no child views. inflate inflates
 * R.layout.item_small_video and passes the root to bind, which just checks it for null and wraps
 * it, so getRoot is the only view this binding exposes.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

/**
 * A view binding class for the layout R.layout.item_small_video.
 */
public final class ItemSmallVideoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ItemSmallVideoBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSmallVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSmallVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_small_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSmallVideoBinding bind(@NonNull View rootView) {
        // A cast of null succeeds in Java, so without this check bind would return a binding whose
        // root is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view passed in is not a LinearLayout.
        return new ItemSmallVideoBinding((LinearLayout) rootView);
    }
}
