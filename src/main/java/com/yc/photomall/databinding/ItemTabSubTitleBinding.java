/*
 * Binds a layout whose root is itself a MediumBoldTextView, with no children to look up. inflate
 * inflates R.layout.item_tab_sub_title and calls bind, which rejects a null view and wraps the
 * cast root, so callers set text directly through getRoot.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

/**
 * A view binding class for the layout R.layout.item_tab_sub_title.
 */
public final class ItemTabSubTitleBinding implements ViewBinding {

    @NonNull
    private final MediumBoldTextView rootView;

    private ItemTabSubTitleBinding(@NonNull MediumBoldTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MediumBoldTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTabSubTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTabSubTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_tab_sub_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTabSubTitleBinding bind(@NonNull View rootView) {
        // A null root would otherwise pass the cast silently, so this check is what stops bind
        // from returning a binding with no view.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException unless the view is a MediumBoldTextView or a subclass
        // of it.
        return new ItemTabSubTitleBinding((MediumBoldTextView) rootView);
    }
}
