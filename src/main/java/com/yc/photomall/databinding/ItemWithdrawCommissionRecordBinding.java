/*
 * Wraps the item_withdraw_commission_record layout, exposing only its LinearLayout root. The
 * one-argument inflate forwards with no parent and no attaching, and both overloads end in bind,
 * which rejects null and casts the root.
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

public final class ItemWithdrawCommissionRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemWithdrawCommissionRecordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawCommissionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawCommissionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent controls only the addView call below; inflation itself never attaches, so
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_withdraw_commission_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawCommissionRecordBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are required, so there is no missing-view case, only the cast.
    return new ItemWithdrawCommissionRecordBinding((LinearLayout) rootView);
  }
}
