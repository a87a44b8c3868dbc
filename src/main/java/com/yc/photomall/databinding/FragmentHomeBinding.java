/*
 * Holds typed references to twenty-one named parts of the home fragment layout: nine image views,
 * eight containers (two of the HomeFloatButton type and one ShadowLayout among them), a text view,
 * a plain view, and two included sub-layouts wrapped in their own bindings. inflate builds the
 * tree and always ends in bind. bind resolves every part in a fixed order under the root and only
 * then builds the instance. Any missing id aborts the whole bind with an exception naming that id,
 * so no partially filled binding is ever returned.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.yc.photomall.R;
import com.yc.photomall.function.main.main.widget.HomeFloatButton;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivFloatingBottom;

    @NonNull
    public final ImageView ivFloatingBottomClose;

    @NonNull
    public final ImageView ivFloatingLeft;

    @NonNull
    public final ImageView ivFloatingLeftClose;

    @NonNull
    public final ImageView ivFloatingRight;

    @NonNull
    public final ImageView ivFloatingRightClose;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivMessage;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ShadowLayout layout;

    @NonNull
    public final LinearLayout layoutFloatingBottom;

    @NonNull
    public final HomeFloatButton layoutFloatingLeft;

    @NonNull
    public final HomeFloatButton layoutFloatingRight;

    @NonNull
    public final LinearLayout layoutMake;

    /**
     * Included sub-layout, exposed as its binding rather than as a view; likewise for
     * layoutRefresh.
     */
    @NonNull
    public final IncludeNoNetworkBinding layoutNoNetwork;

    @NonNull
    public final RelativeLayout layoutNormal;

    @NonNull
    public final LayoutRefreshBinding layoutRefresh;

    @NonNull
    public final LinearLayout layoutService;

    @NonNull
    public final LinearLayout linTop;

    @NonNull
    public final TextView tvMessageCount;

    /**
     * Declared only as View, so bind applies no subtype check to it.
     */
    @NonNull
    public final View viewLine;

    /**
     * Parameter order mirrors the lookup order in bind, which runs alphabetically by id. Adding a
     * view means updating the fields, this list and the final call in bind together.
     */
    private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFloatingBottom,
            @NonNull ImageView ivFloatingBottomClose, @NonNull ImageView ivFloatingLeft,
            @NonNull ImageView ivFloatingLeftClose, @NonNull ImageView ivFloatingRight,
            @NonNull ImageView ivFloatingRightClose, @NonNull ImageView ivLogo, @NonNull ImageView ivMessage,
            @NonNull ImageView ivSearch, @NonNull ShadowLayout layout,
            @NonNull LinearLayout layoutFloatingBottom, @NonNull HomeFloatButton layoutFloatingLeft,
            @NonNull HomeFloatButton layoutFloatingRight, @NonNull LinearLayout layoutMake,
            @NonNull IncludeNoNetworkBinding layoutNoNetwork, @NonNull RelativeLayout layoutNormal,
            @NonNull LayoutRefreshBinding layoutRefresh, @NonNull LinearLayout layoutService,
            @NonNull LinearLayout linTop, @NonNull TextView tvMessageCount, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivFloatingBottom = ivFloatingBottom;
        this.ivFloatingBottomClose = ivFloatingBottomClose;
        this.ivFloatingLeft = ivFloatingLeft;
        this.ivFloatingLeftClose = ivFloatingLeftClose;
        this.ivFloatingRight = ivFloatingRight;
        this.ivFloatingRightClose = ivFloatingRightClose;
        this.ivLogo = ivLogo;
        this.ivMessage = ivMessage;
        this.ivSearch = ivSearch;
        this.layout = layout;
        this.layoutFloatingBottom = layoutFloatingBottom;
        this.layoutFloatingLeft = layoutFloatingLeft;
        this.layoutFloatingRight = layoutFloatingRight;
        this.layoutMake = layoutMake;
        this.layoutNoNetwork = layoutNoNetwork;
        this.layoutNormal = layoutNormal;
        this.layoutRefresh = layoutRefresh;
        this.layoutService = layoutService;
        this.linTop = linTop;
        this.tvMessageCount = tvMessageCount;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller is responsible for placing the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; attaching happens below, so bind always sees the
        // inflated layout root.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // A true flag with a null parent fails at addView, so attaching requires a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // The block exits at the first null. If iv_logo and view_line were both missing, the error
        // would name iv_logo, which is checked seventh, and view_line would never be looked up.
        missingId: {
            id = R.id.iv_floating_bottom;
            ImageView ivFloatingBottom = rootView.findViewById(id);
            if (ivFloatingBottom == null) {
                break missingId;
            }

            id = R.id.iv_floating_bottom_close;
            ImageView ivFloatingBottomClose = rootView.findViewById(id);
            if (ivFloatingBottomClose == null) {
                break missingId;
            }

            id = R.id.iv_floating_left;
            ImageView ivFloatingLeft = rootView.findViewById(id);
            if (ivFloatingLeft == null) {
                break missingId;
            }

            id = R.id.iv_floating_left_close;
            ImageView ivFloatingLeftClose = rootView.findViewById(id);
            if (ivFloatingLeftClose == null) {
                break missingId;
            }

            id = R.id.iv_floating_right;
            ImageView ivFloatingRight = rootView.findViewById(id);
            if (ivFloatingRight == null) {
                break missingId;
            }

            id = R.id.iv_floating_right_close;
            ImageView ivFloatingRightClose = rootView.findViewById(id);
            if (ivFloatingRightClose == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_message;
            ImageView ivMessage = rootView.findViewById(id);
            if (ivMessage == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.layout;
            // findViewById is generic, so if the view with this id is not a ShadowLayout the
            // assignment throws ClassCastException instead of reaching the missing-id path.
            ShadowLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.layout_floating_bottom;
            LinearLayout layoutFloatingBottom = rootView.findViewById(id);
            if (layoutFloatingBottom == null) {
                break missingId;
            }

            id = R.id.layout_floating_left;
            // The same cast rule applies here: both side floating containers must be
            // HomeFloatButton instances in the layout.
            HomeFloatButton layoutFloatingLeft = rootView.findViewById(id);
            if (layoutFloatingLeft == null) {
                break missingId;
            }

            id = R.id.layout_floating_right;
            HomeFloatButton layoutFloatingRight = rootView.findViewById(id);
            if (layoutFloatingRight == null) {
                break missingId;
            }

            id = R.id.layout_make;
            LinearLayout layoutMake = rootView.findViewById(id);
            if (layoutMake == null) {
                break missingId;
            }

            id = R.id.layout_no_network;
            // The include is found as a plain View and handed to its own binding class, which
            // resolves the views inside it.
            View layoutNoNetwork = rootView.findViewById(id);
            if (layoutNoNetwork == null) {
                break missingId;
            }
            // Created right after its null check, so this nested bind runs before any of the
            // remaining lookups.
            IncludeNoNetworkBinding binding_layoutNoNetwork = IncludeNoNetworkBinding.bind(layoutNoNetwork);

            id = R.id.layout_normal;
            RelativeLayout layoutNormal = rootView.findViewById(id);
            if (layoutNormal == null) {
                break missingId;
            }

            id = R.id.layout_refresh;
            View layoutRefresh = rootView.findViewById(id);
            if (layoutRefresh == null) {
                break missingId;
            }
            LayoutRefreshBinding binding_layoutRefresh = LayoutRefreshBinding.bind(layoutRefresh);

            id = R.id.layout_service;
            LinearLayout layoutService = rootView.findViewById(id);
            if (layoutService == null) {
                break missingId;
            }

            id = R.id.lin_top;
            LinearLayout linTop = rootView.findViewById(id);
            if (linTop == null) {
                break missingId;
            }

            id = R.id.tv_message_count;
            TextView tvMessageCount = rootView.findViewById(id);
            if (tvMessageCount == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // Arguments are matched by position, and nine of them are ImageView. A swapped pair
            // would still compile but bind the wrong views to the fields.
            return new FragmentHomeBinding((LinearLayout) rootView, ivFloatingBottom, ivFloatingBottomClose,
                    ivFloatingLeft, ivFloatingLeftClose, ivFloatingRight, ivFloatingRightClose, ivLogo, ivMessage,
                    ivSearch, layout, layoutFloatingBottom, layoutFloatingLeft, layoutFloatingRight, layoutMake,
                    binding_layoutNoNetwork, layoutNormal, binding_layoutRefresh, layoutService, linTop,
                    tvMessageCount, viewLine);
        }
        // Reached only through a break; getResourceName turns the numeric id held at that moment
        // into its full resource name for the message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
