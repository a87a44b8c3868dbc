/*
 * Gives typed access to the include_head_lines_empty layout. It has the same shape as the
 * goods-list empty binding: a LinearLayout root with btnJump, typed as MediumBoldTextView, and an
 * ImageView. The two classes look up the same ids in different layouts. Inflating or binding an
 * existing root both end in bind, which requires both children.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class IncludeHeadLinesEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MediumBoldTextView btnJump;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Called only from bind once both lookups have succeeded, so neither field is ever null.
     */
    private IncludeHeadLinesEmptyBinding(@NonNull LinearLayout rootView,
            @NonNull MediumBoldTextView btnJump, @NonNull ImageView ivIcon) {
        this.rootView = rootView;
        this.btnJump = btnJump;
        this.ivIcon = ivIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeHeadLinesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeHeadLinesEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached with the parent's layout params; a true attachToParent
        // then adds it, which requires a non-null parent.
        View root = inflater.inflate(R.layout.include_head_lines_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeHeadLinesEmptyBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so a break leaves it pointing at the view not found.
        int id;
        missingId: {
            id = R.id.btn_jump;
            MediumBoldTextView btnJump = rootView.findViewById(id);
            if (btnJump == null) {
                break missingId;
            }

            // Reached only when btn_jump was found; an absent iv_icon is then the reported id.
            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a LinearLayout.
            return new IncludeHeadLinesEmptyBinding((LinearLayout) rootView, btnJump, ivIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception text names the resource entry of the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
