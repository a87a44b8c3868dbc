/*
 * Binds the fragment_single_recycler layout: a LinearLayout root holding an empty-state view bound
 * through EmptyViewBinding, a SupportEmptyRecyclerView and a MySmartRefreshLayout. bind checks the
 * three ids in that order and wraps the empty-state view in its own binding as soon as it is
 * found. It returns a holder only when all three exist; otherwise it throws a NullPointerException
 * naming the first id not found. The inflate overloads only create the view tree and delegate to
 * bind.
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

public final class FragmentSingleRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored as the nested EmptyViewBinding built in bind, not as the raw View found under
   * R.id.empty_view.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final SupportEmptyRecyclerView rvList;

  @NonNull
  public final MySmartRefreshLayout smartRefresh;

  private FragmentSingleRecyclerBinding(@NonNull LinearLayout rootView,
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
  public static FragmentSingleRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_single_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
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

      return new FragmentSingleRecyclerBinding((LinearLayout) rootView, binding_emptyView, rvList,
          smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
