/*
 * Binds a tag layout whose LinearLayout root contains a single MediumBoldTextView found by
 * R.id.tv_tag. Both inflate overloads inflate R.layout.item_specification_tag and call bind. bind
 * either returns a binding with the root and the tag text or throws a NullPointerException that
 * names the missing ID.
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

/**
 * A view binding class for the layout R.layout.item_specification_tag.
 */
public final class ItemSpecificationTagBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MediumBoldTextView tvTag;

    private ItemSpecificationTagBinding(@NonNull LinearLayout rootView,
            @NonNull MediumBoldTextView tvTag) {
        this.rootView = rootView;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpecificationTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpecificationTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching happens below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_specification_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpecificationTagBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the exception can only ever name tv_tag.
        missingId: {
            id = R.id.tv_tag;
            MediumBoldTextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
            return new ItemSpecificationTagBinding((LinearLayout) rootView, tvTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name from getResourceName, for example
        // "<package>:id/tv_tag".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
