/*
 * Binds the head-lines sub-fragment layout, whose named parts are three included sub-layouts: an
 * empty-state block, a no-network block and a refresh block. Each include is located by id and
 * wrapped in its own binding class, and those nested bindings, not raw views, are what this class
 * exposes. inflate always ends in bind, which returns a complete binding or throws naming the
 * first missing id.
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

public final class FragmentHeadLinesSubBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IncludeHeadLinesEmptyBinding layoutEmpty;

    @NonNull
    public final IncludeNoNetworkBinding layoutNoNetwork;

    @NonNull
    public final LayoutRefreshBinding layoutRefresh;

    private FragmentHeadLinesSubBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeHeadLinesEmptyBinding layoutEmpty,
            @NonNull IncludeNoNetworkBinding layoutNoNetwork,
            @NonNull LayoutRefreshBinding layoutRefresh) {
        this.rootView = rootView;
        this.layoutEmpty = layoutEmpty;
        this.layoutNoNetwork = layoutNoNetwork;
        this.layoutRefresh = layoutRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHeadLinesSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHeadLinesSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is deferred to the next step, so bind gets the inflated layout root rather
        // than the parent.
        View root = inflater.inflate(R.layout.fragment_head_lines_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHeadLinesSubBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.layout_empty;
            // An include is looked up as a plain View, because only its id is needed here; its
            // inner views are resolved by the nested binding's bind right after the null check.
            View layoutEmpty = rootView.findViewById(id);
            if (layoutEmpty == null) {
                break missingId;
            }
            // Built before the next lookup, so this nested bind has already run if
            // layout_no_network later turns out to be missing.
            IncludeHeadLinesEmptyBinding binding_layoutEmpty = IncludeHeadLinesEmptyBinding.bind(layoutEmpty);

            id = R.id.layout_no_network;
            View layoutNoNetwork = rootView.findViewById(id);
            if (layoutNoNetwork == null) {
                break missingId;
            }
            IncludeNoNetworkBinding binding_layoutNoNetwork = IncludeNoNetworkBinding.bind(layoutNoNetwork);

            id = R.id.layout_refresh;
            View layoutRefresh = rootView.findViewById(id);
            if (layoutRefresh == null) {
                break missingId;
            }
            LayoutRefreshBinding binding_layoutRefresh = LayoutRefreshBinding.bind(layoutRefresh);

            // Fields receive the nested bindings, not the include views, and the root must be a
            // LinearLayout for the cast to pass.
            return new FragmentHeadLinesSubBinding((LinearLayout) rootView, binding_layoutEmpty, binding_layoutNoNetwork,
                    binding_layoutRefresh);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
