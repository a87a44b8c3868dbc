/*
 * Binds the fragment_user_work layout, whose root is itself a MySmartRefreshLayout holding a
 * RecyclerView with id rv_list. bind needs to look up only rv_list, and both rootView and
 * smartRefresh end up referring to the same root object. inflate creates the tree and delegates to
 * bind, which throws a NullPointerException naming rv_list if that view is missing.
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

public final class FragmentUserWorkBinding implements ViewBinding {
  @NonNull
  private final MySmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MySmartRefreshLayout smartRefresh;

  private FragmentUserWorkBinding(@NonNull MySmartRefreshLayout rootView,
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
  public static FragmentUserWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserWorkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      MySmartRefreshLayout smartRefresh = (MySmartRefreshLayout) rootView;

      // Both casts require the view passed to bind to be a MySmartRefreshLayout; otherwise a
      // ClassCastException is thrown.
      return new FragmentUserWorkBinding((MySmartRefreshLayout) rootView, rvList, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
