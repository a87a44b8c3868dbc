/*
 * Wraps the item_article layout, exposing only its LinearLayout root, since the class declares no
 * child fields. Both inflate methods end in bind, which does no child lookups and only checks and
 * casts the root.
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

public final class ItemArticleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemArticleBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params only; attaching is done below and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemArticleBinding bind(@NonNull View rootView) {
        // Has no child lookups to fail on, so this explicit check is what rejects a null root. It
        // throws with the message rootView before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a LinearLayout.
        return new ItemArticleBinding((LinearLayout) rootView);
    }
}
