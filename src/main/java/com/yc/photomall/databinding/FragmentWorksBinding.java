/*
 * Gives typed access to the views of the fragment_works layout: two ImageViews, three
 * RecyclerViews and a TextView under a LinearLayout root. The inflate overloads create the view
 * tree and pass its root to bind. bind finds each child by id in a fixed order, stops at the first
 * absent one, and otherwise stores all of them in final fields of a new instance. After that,
 * callers read the fields directly, and the object holds no state beyond these references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

/**
 * Built only through bind, so a FragmentWorksBinding always refers to a complete set of the six
 * children.
 */
public final class FragmentWorksBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivMessage;

    @NonNull
    public final ImageView ivSearch;

    /**
     * All three lists are plain RecyclerView; bind does no other checking on them besides the id
     * lookup.
     */
    @NonNull
    public final RecyclerView rcLeftNavigation;

    @NonNull
    public final RecyclerView rvContentH5;

    @NonNull
    public final RecyclerView rvContentInfo;

    @NonNull
    public final TextView tvMessageCount;

    private FragmentWorksBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMessage,
            @NonNull ImageView ivSearch, @NonNull RecyclerView rcLeftNavigation,
            @NonNull RecyclerView rvContentH5, @NonNull RecyclerView rvContentInfo,
            @NonNull TextView tvMessageCount) {
        this.rootView = rootView;
        this.ivMessage = ivMessage;
        this.ivSearch = ivSearch;
        this.rcLeftNavigation = rcLeftNavigation;
        this.rvContentH5 = rvContentH5;
        this.rvContentInfo = rvContentInfo;
        this.tvMessageCount = tvMessageCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWorksBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent. The root then gets no container layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWorksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the inflated root itself is returned. Attachment,
        // when asked for, is the explicit addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_works, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWorksBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that after a break it still names the view that was not
        // found.
        int id;
        missingId: {
            // Order matters only for which absence is reported. If both iv_search and
            // rv_content_info are missing, the error names iv_search because it is checked first.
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

            id = R.id.rc_left_navigation;
            RecyclerView rcLeftNavigation = rootView.findViewById(id);
            if (rcLeftNavigation == null) {
                break missingId;
            }

            id = R.id.rv_content_h5;
            RecyclerView rvContentH5 = rootView.findViewById(id);
            if (rvContentH5 == null) {
                break missingId;
            }

            id = R.id.rv_content_info;
            RecyclerView rvContentInfo = rootView.findViewById(id);
            if (rvContentInfo == null) {
                break missingId;
            }

            id = R.id.tv_message_count;
            TextView tvMessageCount = rootView.findViewById(id);
            if (tvMessageCount == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout, matching the type getRoot
            // returns.
            return new FragmentWorksBinding((LinearLayout) rootView, ivMessage, ivSearch,
                    rcLeftNavigation, rvContentH5, rvContentInfo, tvMessageCount);
        }
        // Runs only after a break. The id is converted to its resource name and the failure is
        // thrown as NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
