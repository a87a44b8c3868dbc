/*
 * Binds a list item layout with a LinearLayout root holding an ImageView and a MediumBoldTextView,
 * both found by ID. The inflate overloads inflate R.layout.item_tab_sub_title_image and pass the
 * root to bind. bind checks iv_content first, then tv_content, and throws with the resource name
 * of the first one missing.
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

/**
 * A view binding class for the layout R.layout.item_tab_sub_title_image.
 */
public final class ItemTabSubTitleImageBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivContent;

    @NonNull
    public final MediumBoldTextView tvContent;

    private ItemTabSubTitleImageBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivContent, @NonNull MediumBoldTextView tvContent) {
        this.rootView = rootView;
        this.ivContent = ivContent;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTabSubTitleImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTabSubTitleImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root parent-derived layout params
        // without attaching it; attaching happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_tab_sub_title_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTabSubTitleImageBinding bind(@NonNull View rootView) {
        int id;
        // If both children are missing, only iv_content is reported, because the break happens
        // before id moves on to tv_content.
        missingId: {
            id = R.id.iv_content;
            ImageView ivContent = rootView.findViewById(id);
            if (ivContent == null) {
                break missingId;
            }

            id = R.id.tv_content;
            MediumBoldTextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // Reached only when both lookups found views; the root must also be a LinearLayout for
            // the cast to succeed.
            return new ItemTabSubTitleImageBinding((LinearLayout) rootView, ivContent, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
