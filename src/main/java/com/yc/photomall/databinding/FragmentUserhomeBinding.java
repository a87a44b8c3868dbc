/*
 * Gives typed access to the views of the fragment_userhome layout: a button, a LinearLayout, an
 * ImageView, a SupportEmptyRecyclerView, a MySmartRefreshLayout and two MediumBoldTextView fields.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated root to bind. Both paths end in bind, which looks up each required child once and
 * stores it in a final field, so later access needs no further lookups. The binding holds view
 * references only and keeps no other state.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;
import com.yc.photomall.widget.MySmartRefreshLayout;
import com.yc.photomall.widget.SupportEmptyRecyclerView;

/**
 * Instances are made only by bind through the private constructor, so every field is non-null once
 * an instance exists.
 */
public final class FragmentUserhomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btRefresh;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final SupportEmptyRecyclerView rvList;

    @NonNull
    public final MySmartRefreshLayout smartRefresh;

    @NonNull
    public final MediumBoldTextView tvDesc;

    @NonNull
    public final MediumBoldTextView tvTitle;

    private FragmentUserhomeBinding(@NonNull LinearLayout rootView, @NonNull Button btRefresh,
            @NonNull LinearLayout emptyView, @NonNull ImageView ivImage,
            @NonNull SupportEmptyRecyclerView rvList, @NonNull MySmartRefreshLayout smartRefresh,
            @NonNull MediumBoldTextView tvDesc, @NonNull MediumBoldTextView tvTitle) {
        this.rootView = rootView;
        this.btRefresh = btRefresh;
        this.emptyView = emptyView;
        this.ivImage = ivImage;
        this.rvList = rvList;
        this.smartRefresh = smartRefresh;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received and cast, so this is the view to hand
        // to a fragment or container.
        return rootView;
    }

    @NonNull
    public static FragmentUserhomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserhomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets LayoutInflater build the root's layout
        // params from the parent without adding it. The add, if asked for, happens below, so root
        // is always the layout's own root. When attachToParent is true, parent must be non-null,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_userhome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserhomeBinding bind(@NonNull View rootView) {
        // id always holds the resource being looked up, so when the labeled block is left by break
        // it names the first view that was not found.
        int id;
        missingId: {
            // Lookups run in a fixed order and stop at the first miss. For example, if tv_desc is
            // absent, the first five succeed, id is R.id.tv_desc at the break, and the tv_title
            // lookup never runs.
            id = R.id.bt_refresh;
            Button btRefresh = rootView.findViewById(id);
            if (btRefresh == null) {
                break missingId;
            }

            id = R.id.empty_view;
            LinearLayout emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.rv_list;
            SupportEmptyRecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.smart_refresh;
            MySmartRefreshLayout smartRefresh = rootView.findViewById(id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            MediumBoldTextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MediumBoldTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type fails here
            // with ClassCastException.
            return new FragmentUserhomeBinding((LinearLayout) rootView, btRefresh, emptyView,
                    ivImage, rvList, smartRefresh, tvDesc, tvTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name, so the message shows which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
