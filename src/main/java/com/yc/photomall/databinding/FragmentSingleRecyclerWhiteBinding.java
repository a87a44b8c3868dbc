/*
 * Binds the fragment_single_recycler_white layout, which exposes the same three views as
 * FragmentSingleRecyclerBinding under a LinearLayout root: an empty-state view wrapped in
 * EmptyViewBinding, a SupportEmptyRecyclerView and a MySmartRefreshLayout. Inflation goes through
 * inflate to bind, which looks the views up in the order empty_view, rv_list, smart_refresh and
 * fails on the first one absent. Because the two classes are separate types with the same field
 * names, callers cannot pass one where the other is expected.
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
import com.yc.photomall.widget.MySmartRefreshLayout;
import com.yc.photomall.widget.SupportEmptyRecyclerView;

public final class FragmentSingleRecyclerWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final SupportEmptyRecyclerView rvList;

  @NonNull
  public final MySmartRefreshLayout smartRefresh;

  private FragmentSingleRecyclerWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyViewBinding emptyView, @NonNull SupportEmptyRecyclerView rvList,
      @NonNull MySmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleRecyclerWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleRecyclerWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, even when attachToParent is true; the explicit
    // addView below does the attaching, so a null parent combined with true throws.
    View root = inflater.inflate(R.layout.fragment_single_recycler_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleRecyclerWhiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested binding is built before rv_list is checked, so a later missing id still throws
      // after this step has already run.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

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

      return new FragmentSingleRecyclerWhiteBinding((LinearLayout) rootView, binding_emptyView,
          rvList, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
