/*
 * Wraps a list item layout whose LinearLayout root holds a selection ImageView and a name
 * TextView. Both inflate overloads inflate R.layout.item_refund_reason and pass the root to bind,
 * which can also be called on a view inflated elsewhere. bind finds each child by ID and either
 * returns a binding holding all three views or throws.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

/**
 * A view binding class for the layout R.layout.item_refund_reason.
 */
public final class ItemRefundReasonBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvName;

    private ItemRefundReasonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRefundReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRefundReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater still builds layout params
        // from it, while attaching is done by hand below. When attachToParent is true, parent must
        // not be null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_refund_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRefundReasonBinding bind(@NonNull View rootView) {
        int id;
        // id holds the ID looked up last, so a break out of this block leaves it on the first
        // missing view; for example, it holds R.id.tv_name when only the name TextView is absent.
        missingId: {
            id = R.id.iv_select;
            ImageView ivSelect = rootView.findViewById(id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemRefundReasonBinding((LinearLayout) rootView, ivSelect, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
