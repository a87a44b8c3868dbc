/*
 * Inflates or binds the head-lines fragment layout and keeps typed references to its search and
 * message icons, message count text, title, tab strip and pager. Both inflate overloads end in
 * bind. bind looks up each required view by id under the given root, then either returns a filled
 * binding or throws. Callers therefore get every view or none.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class FragmentHeadLinesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnSearch;

    @NonNull
    public final ImageView ivMessage;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvMessageCount;

    @NonNull
    public final MediumBoldTextView tvTitle;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded; that is
     * what lets each field be non-null.
     */
    private FragmentHeadLinesBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSearch,
            @NonNull ImageView ivMessage, @NonNull TabLayout tabLayout, @NonNull TextView tvMessageCount,
            @NonNull MediumBoldTextView tvTitle, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnSearch = btnSearch;
        this.ivMessage = ivMessage;
        this.tabLayout = tabLayout;
        this.tvMessageCount = tvMessageCount;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHeadLinesBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, and the
        // returned root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHeadLinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching is
        // left to the next step, so bind receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_head_lines, parent, false);
        // attachToParent true requires a non-null parent, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHeadLinesBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // Views are checked in a fixed order, so when several are missing the exception names the
        // earliest; with both iv_message and tv_title absent it reports iv_message.
        missingId: {
            id = R.id.btn_search;
            ImageView btnSearch = rootView.findViewById(id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.iv_message;
            ImageView ivMessage = rootView.findViewById(id);
            if (ivMessage == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_message_count;
            TextView tvMessageCount = rootView.findViewById(id);
            if (tvMessageCount == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MediumBoldTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast fails.
            return new FragmentHeadLinesBinding((LinearLayout) rootView, btnSearch, ivMessage, tabLayout,
                    tvMessageCount, tvTitle, viewPager);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
