/*
 * Gives typed access to the views of the income record list. inflate builds the layout detached,
 * adds it to the parent only when asked, and passes the root to bind. bind requires a RecyclerView
 * with id rv_list and treats the root itself as the refresh layout, so only one lookup can fail.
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

public final class FragmentIncomeRecordListBinding implements ViewBinding {
  @NonNull
  private final MySmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MySmartRefreshLayout smartRefresh;

  private FragmentIncomeRecordListBinding(@NonNull MySmartRefreshLayout rootView,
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
  public static FragmentIncomeRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomeRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_income_record_list, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and a null parent then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncomeRecordListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      // The root doubles as the refresh layout, so smartRefresh and getRoot return the same
      // object; the cast throws ClassCastException if the layout's root is another type.
      MySmartRefreshLayout smartRefresh = (MySmartRefreshLayout) rootView;

      return new FragmentIncomeRecordListBinding((MySmartRefreshLayout) rootView, rvList,
          smartRefresh);
    }
    // Only rv_list can reach here, since it is the one id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
