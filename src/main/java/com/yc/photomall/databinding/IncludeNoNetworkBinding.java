/*
 * Gives typed access to the include_no_network layout: a LinearLayout root with a
 * MediumBoldTextView btnRefresh and an ImageView. Both inflate methods pass the new root to bind,
 * which finds the two children in order and stores them in final fields. If either child is
 * absent, bind throws an exception naming the first one not found.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class IncludeNoNetworkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MediumBoldTextView btnRefresh;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Private, so instances exist only after bind has found both children.
     */
    private IncludeNoNetworkBinding(@NonNull LinearLayout rootView,
            @NonNull MediumBoldTextView btnRefresh, @NonNull ImageView ivIcon) {
        this.rootView = rootView;
        this.btnRefresh = btnRefresh;
        this.ivIcon = ivIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root its layout params without
        // attaching it. The addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.include_no_network, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeNoNetworkBinding bind(@NonNull View rootView) {
        // Set before each lookup so a break leaves it naming the view that was not found.
        int id;
        missingId: {
            // Looked up first, so a layout lacking both children reports btn_refresh.
            id = R.id.btn_refresh;
            MediumBoldTextView btnRefresh = rootView.findViewById(id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root, the type getRoot returns.
            return new IncludeNoNetworkBinding((LinearLayout) rootView, btnRefresh, ivIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
