/*
 * Binds the activity_user_address layout under a FrameLayout root: an add-address button, a list
 * that supports an empty state, a refresh layout, and two included layouts. The two includes, the
 * empty view and a title bar with right-hand text, are each kept as their own nested binding. bind
 * resolves the ids one at a time, wraps each include's root with that include's bind method, and
 * throws on the first absent id.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MySmartRefreshLayout;
import com.yc.photomall.widget.SupportEmptyRecyclerView;

public final class ActivityUserAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btAddAddress;

  /**
   * Nested binding for the included empty-state layout rather than its root view; its inner views
   * are reached through this object.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final SupportEmptyRecyclerView rvList;

  @NonNull
  public final MySmartRefreshLayout smartRefresh;

  @NonNull
  public final TitleBarRightTextBinding title;

  private ActivityUserAddressBinding(@NonNull FrameLayout rootView, @NonNull Button btAddAddress,
      @NonNull EmptyViewBinding emptyView, @NonNull SupportEmptyRecyclerView rvList,
      @NonNull MySmartRefreshLayout smartRefresh, @NonNull TitleBarRightTextBinding title) {
    this.rootView = rootView;
    this.btAddAddress = btAddAddress;
    this.emptyView = emptyView;
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters suited to that
    // parent. Attaching, if requested, is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAddressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.bt_add_address;
      Button btAddAddress = (Button) rootView.findViewById(id);
      if (btAddAddress == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The include's root is wrapped before the next lookup runs, so any failure inside
      // EmptyViewBinding.bind surfaces ahead of the rv_list and smart_refresh lookups.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.rv_list;
      SupportEmptyRecyclerView rvList = (SupportEmptyRecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      MySmartRefreshLayout smartRefresh = (MySmartRefreshLayout) rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleBarRightTextBinding binding_title = TitleBarRightTextBinding.bind(title);

      return new ActivityUserAddressBinding((FrameLayout) rootView, btAddAddress, binding_emptyView,
          rvList, smartRefresh, binding_title);
    }
    // When, say, smart_refresh is absent, id still equals R.id.smart_refresh here, and the message
    // ends in "id/smart_refresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
