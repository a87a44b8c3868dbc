/*
 * Gives typed access to the include_app_bar_white layout: a FrameLayout root with a back
 * ImageButton, a right-side ImageButton, a divider view and two MediumBoldTextViews. Inflating or
 * binding an existing root both lead to bind, which looks up the five ids in a fixed order. If all
 * five are found, bind stores them in final fields. The first id that is not found stops the
 * process with an exception naming it. It shares the ids btn_back, top_divider_line and tv_title
 * with the black app bar layout, so the same lookups appear in both classes.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class IncludeAppBarWhiteBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ImageButton ivBtnRight;

    /**
     * Declared as View, so the lookup accepts whatever view type the layout uses for the divider.
     */
    @NonNull
    public final View topDividerLine;

    @NonNull
    public final MediumBoldTextView tvBtnRight;

    @NonNull
    public final MediumBoldTextView tvTitle;

    /**
     * Private, so the only way to get an instance is through bind after every lookup has passed.
     */
    private IncludeAppBarWhiteBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack,
            @NonNull ImageButton ivBtnRight, @NonNull View topDividerLine,
            @NonNull MediumBoldTextView tvBtnRight, @NonNull MediumBoldTextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.ivBtnRight = ivBtnRight;
        this.topDividerLine = topDividerLine;
        this.tvBtnRight = tvBtnRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeAppBarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeAppBarWhiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only for layout params; the explicit addView below attaches the root
        // when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.include_app_bar_white, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeAppBarWhiteBinding bind(@NonNull View rootView) {
        // After a break, this still names the id whose lookup returned null.
        int id;
        missingId: {
            id = R.id.btn_back;
            ImageButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            // A view with this id but of another class fails with ClassCastException at this
            // assignment, before any null check.
            id = R.id.iv_btn_right;
            ImageButton ivBtnRight = rootView.findViewById(id);
            if (ivBtnRight == null) {
                break missingId;
            }

            id = R.id.top_divider_line;
            View topDividerLine = rootView.findViewById(id);
            if (topDividerLine == null) {
                break missingId;
            }

            // Both tv_btn_right and tv_title must be present even if the screen shows only one of
            // them, because a missing one aborts bind.
            id = R.id.tv_btn_right;
            MediumBoldTextView tvBtnRight = rootView.findViewById(id);
            if (tvBtnRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MediumBoldTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout root is not a FrameLayout.
            return new IncludeAppBarWhiteBinding((FrameLayout) rootView, btnBack, ivBtnRight,
                    topDividerLine, tvBtnRight, tvTitle);
        }
        // Reports the resource name of the first id not found. For example, without iv_btn_right
        // the message names that entry, and the three later ids are not looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
