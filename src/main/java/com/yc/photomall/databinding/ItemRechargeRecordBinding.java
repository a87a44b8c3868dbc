/*
 * Binds the item_recharge_record layout: a LinearLayout root with one bold amount text and four
 * plain text views. The inflate overloads create the tree and defer to bind. bind resolves the
 * five children in a fixed order, and any absent one stops the search and raises an error with
 * that ID's name. The finished holder exposes every child as a non-null final field.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ItemRechargeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBoldTextView tvAmount;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextView tvTime;

  private ItemRechargeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView tvAmount, @NonNull TextView tvCopy, @NonNull TextView tvMethod,
      @NonNull TextView tvOrderSn, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCopy = tvCopy;
    this.tvMethod = tvMethod;
    this.tvOrderSn = tvOrderSn;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the item root; addView attaches it afterwards
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recharge_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so the first missing ID in this sequence is the one reported,
      // even if later ones are also absent.
      MediumBoldTextView tvAmount = rootView.findViewById(R.id.tv_amount);
      if (tvAmount == null) {
        id = R.id.tv_amount;
        break missingId;
      }

      TextView tvCopy = rootView.findViewById(R.id.tv_copy);
      if (tvCopy == null) {
        id = R.id.tv_copy;
        break missingId;
      }

      TextView tvMethod = rootView.findViewById(R.id.tv_method);
      if (tvMethod == null) {
        id = R.id.tv_method;
        break missingId;
      }

      TextView tvOrderSn = rootView.findViewById(R.id.tv_order_sn);
      if (tvOrderSn == null) {
        id = R.id.tv_order_sn;
        break missingId;
      }

      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires a LinearLayout root.
      return new ItemRechargeRecordBinding((LinearLayout) rootView, tvAmount, tvCopy, tvMethod,
          tvOrderSn, tvTime);
    }
    // Example: if tv_copy and tv_time are both absent, only tv_copy is reported, because the
    // search stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
