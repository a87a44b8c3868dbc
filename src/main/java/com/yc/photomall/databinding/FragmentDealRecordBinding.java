/*
 * Binds fragment_deal_record, which has a FrameLayout root. The bound views are a button, a
 * recycler view, a refresh layout and an amount text. Two included parts, an empty view and a
 * title, are each wrapped in their own nested binding. inflate builds the tree and passes the root
 * to bind. bind walks six IDs in order, building the nested bindings as it goes, and returns
 * everything together or throws for the first absent ID.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MySmartRefreshLayout;
import com.yc.photomall.widget.SupportEmptyRecyclerView;

public final class FragmentDealRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btRecharge;

  /**
   * A nested binding built from the empty_view child, not the view itself.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final SupportEmptyRecyclerView rvList;

  @NonNull
  public final MySmartRefreshLayout smartRefresh;

  @NonNull
  public final TitleBarRightTextWhiteBinding title;

  @NonNull
  public final TextView tvAmount;

  private FragmentDealRecordBinding(@NonNull FrameLayout rootView, @NonNull Button btRecharge,
      @NonNull EmptyViewBinding emptyView, @NonNull SupportEmptyRecyclerView rvList,
      @NonNull MySmartRefreshLayout smartRefresh, @NonNull TitleBarRightTextWhiteBinding title,
      @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.btRecharge = btRecharge;
    this.emptyView = emptyView;
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
    this.title = title;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The explicit addView below attaches the root
    // and fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_deal_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_recharge;
      Button btRecharge = rootView.findViewById(id);
      if (btRecharge == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested binding is built as soon as empty_view is found, before rv_list is checked. If
      // a later lookup fails, this object is dropped along with the other partial results.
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

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The title follows the same pattern: it is found by ID, null-checked, and only then passed
      // to TitleBarRightTextWhiteBinding.bind.
      TitleBarRightTextWhiteBinding binding_title = TitleBarRightTextWhiteBinding.bind(title);

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      return new FragmentDealRecordBinding((FrameLayout) rootView, btRecharge, binding_emptyView,
          rvList, smartRefresh, binding_title, tvAmount);
    }
    // Reached only through a break, with id set to the first missing view. For example, a layout
    // lacking both smart_refresh and tv_amount reports smart_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
