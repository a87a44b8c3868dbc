/*
 * Binds a layout whose root is a single Button. bind null-checks the inflated view and stores it
 * both as the root and as btContent, so the two fields refer to the same object.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

/**
 * A view binding class for the layout R.layout.item_tag_select.
 */
public final class ItemTagSelectBinding implements ViewBinding {

    @NonNull
    private final Button rootView;

    @NonNull
    public final Button btContent;

    private ItemTagSelectBinding(@NonNull Button rootView, @NonNull Button btContent) {
        this.rootView = rootView;
        this.btContent = btContent;
    }

    @Override
    @NonNull
    public Button getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTagSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTagSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_tag_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTagSelectBinding bind(@NonNull View rootView) {
        // A cast of null would succeed, so this check is what keeps a null view from producing a
        // binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // btContent is the root itself, not a child found by ID, so changes made through btContent
        // and through getRoot act on one Button.
        Button btContent = (Button) rootView;

        return new ItemTagSelectBinding((Button) rootView, btContent);
    }
}
