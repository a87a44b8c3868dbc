/*
 * Gives typed access to the include_app_bar_black layout, whose FrameLayout root holds two
 * ImageButtons, a divider view and a title text. Callers inflate it directly or bind a root that
 * is already in a view tree, for example one placed through an include. bind checks the four ids
 * in order and stores them in final fields. If any id cannot be found, bind throws an exception
 * naming that id.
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

public final class IncludeAppBarBlackBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ImageButton btnProjection;

    /**
     * Typed as plain View, so any widget class with this id satisfies the lookup.
     */
    @NonNull
    public final View topDividerLine;

    @NonNull
    public final MediumBoldTextView tvTitle;

    private IncludeAppBarBlackBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack,
            @NonNull ImageButton btnProjection, @NonNull View topDividerLine,
            @NonNull MediumBoldTextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnProjection = btnProjection;
        this.topDividerLine = topDividerLine;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeAppBarBlackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeAppBarBlackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned root is the layout's own FrameLayout. A true
        // attachToParent adds it afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.include_app_bar_black, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeAppBarBlackBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so the code after the labeled block can report which
        // view was not found.
        int id;
        missingId: {
            // For typed lookups such as this one, a view that has the id but another class makes
            // the assignment throw ClassCastException instead of the missing-id error.
            id = R.id.btn_back;
            ImageButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_projection;
            ImageButton btnProjection = rootView.findViewById(id);
            if (btnProjection == null) {
                break missingId;
            }

            id = R.id.top_divider_line;
            View topDividerLine = rootView.findViewById(id);
            if (topDividerLine == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MediumBoldTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root, which is also the type getRoot returns.
            return new IncludeAppBarBlackBinding((FrameLayout) rootView, btnBack, btnProjection,
                    topDividerLine, tvTitle);
        }
        // Reached after the first failed lookup. For example, without btn_projection the message
        // names that entry, and top_divider_line is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
