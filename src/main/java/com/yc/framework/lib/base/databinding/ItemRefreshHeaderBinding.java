/*
 * View binding for the item_refresh_header layout. inflate builds the view tree, then bind looks
 * up the iv_anim image and wraps it together with the root LinearLayout. Both inflate overloads
 * end in bind, so a layout without that ID fails the same way from either path.
 */
package com.yc.framework.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.framework.lib.base.R;

public final class ItemRefreshHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAnim;

    private ItemRefreshHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAnim) {
        this.rootView = rootView;
        this.ivAnim = ivAnim;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static ItemRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,null,false);
    }

    @NonNull
    public static ItemRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; attaching is done by hand below, and asking to
        // attach with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_refresh_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRefreshHeaderBinding bind(@NonNull View rootView) {


        int id;
        // The labeled block lets a missing view break out to a single error path that names the
        // missing ID resource. The root is cast to LinearLayout, so any other root type throws
        // ClassCastException.
        missingId: {
            id = R.id.iv_anim;
            ImageView ivAnim = rootView.findViewById(id);
            if (ivAnim == null) {
                break missingId;
            }

            return new ItemRefreshHeaderBinding((LinearLayout) rootView, ivAnim);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
