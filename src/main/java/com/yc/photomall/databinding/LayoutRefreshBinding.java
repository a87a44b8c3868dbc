/*
 * Binds the shared refresh layout, whose MySmartRefreshLayout root wraps a RecyclerView. Inflation
 * flows into bind, which finds the list by id and reuses the root itself as the refresh layout.
 * The binding then exposes both the list and the refresh container.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MySmartRefreshLayout;

public final class LayoutRefreshBinding implements ViewBinding {
  @NonNull
  private final MySmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Always the same object that getRoot returns, so configuring either reference affects the one
   * layout.
   */
  @NonNull
  public final MySmartRefreshLayout smartRefresh;

  private LayoutRefreshBinding(@NonNull MySmartRefreshLayout rootView,
      @NonNull RecyclerView rvList, @NonNull MySmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public MySmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is left to the explicit addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only rv_list is searched for, so it is the only id the error message can name.
   */
  @NonNull
  public static LayoutRefreshBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The refresh layout is the root rather than a child, so it comes from a cast instead of a
      // lookup; a root of another type throws ClassCastException here.
      MySmartRefreshLayout smartRefresh = (MySmartRefreshLayout) rootView;

      return new LayoutRefreshBinding((MySmartRefreshLayout) rootView, rvList, smartRefresh);
    }
    // Reached only when rv_list is absent; its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
