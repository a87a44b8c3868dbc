/*
 * Binds a list item layout with a LinearLayout root, a content image, a price in SalePriceTextView
 * and two MediumBoldTextView fields, one for a name and one for a retail price. Callers obtain an
 * instance through inflate, which inflates R.layout.item_search_vip, or through bind on an
 * existing view. bind checks each of the four IDs in turn and throws, naming the first missing
 * one, before any binding is built.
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
import com.yc.photomall.widget.SalePriceTextView;

/**
 * A view binding class for the layout R.layout.item_search_vip.
 */
public final class ItemSearchVipBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivContent;

    @NonNull
    public final SalePriceTextView tvCounterPrice;

    @NonNull
    public final MediumBoldTextView tvName;

    @NonNull
    public final MediumBoldTextView tvRetailPrice;

    /**
     * The constructor is private, so instances come only from bind, after each argument has been
     * found non-null.
     */
    private ItemSearchVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContent,
            @NonNull SalePriceTextView tvCounterPrice, @NonNull MediumBoldTextView tvName,
            @NonNull MediumBoldTextView tvRetailPrice) {
        this.rootView = rootView;
        this.ivContent = ivContent;
        this.tvCounterPrice = tvCounterPrice;
        this.tvName = tvName;
        this.tvRetailPrice = tvRetailPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the root is added to parent after inflation, so parent must be
        // non-null in that case; passing parent here only supplies layout params.
        View root = inflater.inflate(R.layout.item_search_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchVipBinding bind(@NonNull View rootView) {
        int id;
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

            // tvName and tvRetailPrice share the MediumBoldTextView type but are found under
            // different IDs, so both must exist in the layout separately.
            id = R.id.tv_name;
            MediumBoldTextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_retail_price;
            MediumBoldTextView tvRetailPrice = rootView.findViewById(id);
            if (tvRetailPrice == null) {
                break missingId;
            }

            return new ItemSearchVipBinding((LinearLayout) rootView, ivContent, tvCounterPrice,
                    tvName, tvRetailPrice);
        }
        // Only one ID reaches this point: the one whose lookup returned null and triggered the
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
