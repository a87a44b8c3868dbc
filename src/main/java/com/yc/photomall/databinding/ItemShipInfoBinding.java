/*
 * Binds a list item layout with a LinearLayout root holding a status ImageView, a plain View named
 * line, a nested LinearLayout and two TextViews for address and time. inflate inflates
 * R.layout.item_ship_info, optionally attaches it to a parent, and passes the root to bind. bind
 * finds the five children by ID, stopping with an exception that names the first one not found.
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
 * A view binding class for the layout R.layout.item_ship_info.
 */
public final class ItemShipInfoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivStatusNotComplete;

    /**
     * line is typed as plain View, so whatever view class carries R.id.line in the layout is
     * accepted, as long as it exists.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llUpLineComplete;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvTime;

    private ItemShipInfoBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivStatusNotComplete, @NonNull View line,
            @NonNull LinearLayout llUpLineComplete, @NonNull TextView tvAddress,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivStatusNotComplete = ivStatusNotComplete;
        this.line = line;
        this.llUpLineComplete = llUpLineComplete;
        this.tvAddress = tvAddress;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShipInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShipInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, or addView on the next line throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_ship_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShipInfoBinding bind(@NonNull View rootView) {
        int id;
        // findViewById is generic, so a child that has the right ID but the wrong class fails with
        // ClassCastException at the assignment rather than reaching the null check.
        missingId: {
            id = R.id.iv_status_not_complete;
            ImageView ivStatusNotComplete = rootView.findViewById(id);
            if (ivStatusNotComplete == null) {
                break missingId;
            }

            id = R.id.line;
            // For line, only presence is checked; since its declared type is View, no cast to a
            // narrower class can fail.
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_up_line_complete;
            LinearLayout llUpLineComplete = rootView.findViewById(id);
            if (llUpLineComplete == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The root itself is cast to LinearLayout, so bind works only on a view of that class.
            return new ItemShipInfoBinding((LinearLayout) rootView, ivStatusNotComplete, line,
                    llUpLineComplete, tvAddress, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the resource, for example "<package>:id/tv_time" when only the time
        // TextView is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
