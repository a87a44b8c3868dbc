/*
 * Gives typed access to the head_line_item_tab layout, a LinearLayout root holding one
 * MediumBoldTextView found by the id tab_tv. The inflate methods and bind follow the same path as
 * the other bindings: inflate, optionally attach, then look up the single child.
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
import com.yc.photomall.widget.MediumBoldTextView;

public final class HeadLineItemTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MediumBoldTextView tabTv;

    private HeadLineItemTabBinding(@NonNull LinearLayout rootView,
            @NonNull MediumBoldTextView tabTv) {
        this.rootView = rootView;
        this.tabTv = tabTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeadLineItemTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeadLineItemTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is left to the addView below, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.head_line_item_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeadLineItemTabBinding bind(@NonNull View rootView) {
        // With only one lookup, a break always means tab_tv was not found under rootView.
        int id;
        missingId: {
            id = R.id.tab_tv;
            MediumBoldTextView tabTv = rootView.findViewById(id);
            if (tabTv == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root view is not a LinearLayout.
            return new HeadLineItemTabBinding((LinearLayout) rootView, tabTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of tab_tv, not its numeric value.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
