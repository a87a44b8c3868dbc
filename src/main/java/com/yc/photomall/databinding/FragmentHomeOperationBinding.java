/*
 * Binds the home operation layout, which has a close icon and a picture under a LinearLayout root.
 * inflate builds the tree without attaching, optionally adds it to the parent, and then calls
 * bind. bind checks iv_close before iv_pic and returns a binding only when both exist.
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

public final class FragmentHomeOperationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivPic;

    private FragmentHomeOperationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivPic) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivPic = ivPic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeOperationBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached and without a parent, so the caller must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home_operation, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeOperationBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // Checked first, so if both views are missing the message names iv_close.
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            ImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            // Both arguments are ImageView, so their order must match the constructor or close and
            // picture would be swapped.
            return new FragmentHomeOperationBinding((LinearLayout) rootView, ivClose, ivPic);
        }
        // getResourceName turns the failing id into its full resource name for the message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
