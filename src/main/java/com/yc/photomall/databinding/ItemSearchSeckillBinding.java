/*
 * Holds the views of a list item layout: a LinearLayout root with a content image, a price in
 * SalePriceTextView, a name in MediumBoldTextView and an original price in DeleteLinedTextView.
 * Either inflate overload inflates R.layout.item_search_seckill and delegates to bind. bind
 * resolves the four children in a fixed order and builds the binding only when all of them are
 * found, so every public field is non-null once an instance exists.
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
import com.yc.photomall.widget.DeleteLinedTextView;
import com.yc.photomall.widget.MediumBoldTextView;
import com.yc.photomall.widget.SalePriceTextView;

/**
 * A view binding class for the layout R.layout.item_search_seckill.
 */
public final class ItemSearchSeckillBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivContent;

    @NonNull
    public final SalePriceTextView tvCounterPrice;

    @NonNull
    public final MediumBoldTextView tvName;

    @NonNull
    public final DeleteLinedTextView tvOriginalPrice;

    private ItemSearchSeckillBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContent,
            @NonNull SalePriceTextView tvCounterPrice, @NonNull MediumBoldTextView tvName,
            @NonNull DeleteLinedTextView tvOriginalPrice) {
        this.rootView = rootView;
        this.ivContent = ivContent;
        this.tvCounterPrice = tvCounterPrice;
        this.tvName = tvName;
        this.tvOriginalPrice = tvOriginalPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchSeckillBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent, so the root gets no layout params from a
        // container and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchSeckillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_search_seckill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchSeckillBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run iv_content, tv_counter_price, tv_name, then tv_original_price. If several
        // are absent, the exception names only the earliest in this order, because id is
        // overwritten before each lookup and the break leaves it on that one.
        missingId: {
            id = R.id.iv_content;
            ImageView ivContent = rootView.findViewById(id);
            if (ivContent == null) {
                break missingId;
            }

            id = R.id.tv_counter_price;
            SalePriceTextView tvCounterPrice = rootView.findViewById(id);
            if (tvCounterPrice == null) {
                break missingId;
            }

            id = R.id.tv_name;
            MediumBoldTextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_original_price;
            DeleteLinedTextView tvOriginalPrice = rootView.findViewById(id);
            if (tvOriginalPrice == null) {
                break missingId;
            }

            // The cast expects the layout root to be a LinearLayout. A view of another type passed
            // to bind throws ClassCastException here, and only after all four lookups have
            // succeeded.
            return new ItemSearchSeckillBinding((LinearLayout) rootView, ivContent, tvCounterPrice,
                    tvName, tvOriginalPrice);
        }
        // getResourceName turns the int ID back into its package:type/entry name, so the message
        // reads like "Missing required view with ID: <package>:id/tv_name" rather than a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
