/*
 * Binds the item_refund_detail layout: a LinearLayout root with a cancel button, a RecyclerView,
 * four text views and a sale-price text view. The inflate overloads create the tree and send its
 * root to bind. bind resolves the seven children in declaration order and either builds the holder
 * or throws, naming the first ID it cannot find. Because each lookup is cast on assignment, an ID
 * attached to the wrong widget type fails with ClassCastException rather than the missing-view
 * message.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.SalePriceTextView;

public final class ItemRefundDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCancelRefund;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvActualPay;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final SalePriceTextView tvRefundAmount;

  private ItemRefundDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btCancelRefund, @NonNull RecyclerView rvContent,
      @NonNull TextView tvActualPay, @NonNull TextView tvCopy, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderStatus, @NonNull SalePriceTextView tvRefundAmount) {
    this.rootView = rootView;
    this.btCancelRefund = btCancelRefund;
    this.rvContent = rvContent;
    this.tvActualPay = tvActualPay;
    this.tvCopy = tvCopy;
    this.tvOrderId = tvOrderId;
    this.tvOrderStatus = tvOrderStatus;
    this.tvRefundAmount = tvRefundAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the returned view is the item root and bind works on it;
    // addView attaches it only when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_refund_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The button is checked first, so a layout missing several children always reports
      // bt_cancel_refund if it is among them.
      Button btCancelRefund = rootView.findViewById(R.id.bt_cancel_refund);
      if (btCancelRefund == null) {
        id = R.id.bt_cancel_refund;
        break missingId;
      }

      // Only the RecyclerView reference is captured; its adapter and layout manager are left for
      // the caller to set.
      RecyclerView rvContent = rootView.findViewById(R.id.rv_content);
      if (rvContent == null) {
        id = R.id.rv_content;
        break missingId;
      }

      TextView tvActualPay = rootView.findViewById(R.id.tv_actual_pay);
      if (tvActualPay == null) {
        id = R.id.tv_actual_pay;
        break missingId;
      }

      TextView tvCopy = rootView.findViewById(R.id.tv_copy);
      if (tvCopy == null) {
        id = R.id.tv_copy;
        break missingId;
      }

      TextView tvOrderId = rootView.findViewById(R.id.tv_order_id);
      if (tvOrderId == null) {
        id = R.id.tv_order_id;
        break missingId;
      }

      TextView tvOrderStatus = rootView.findViewById(R.id.tv_order_status);
      if (tvOrderStatus == null) {
        id = R.id.tv_order_status;
        break missingId;
      }

      // tv_refund_amount must be a SalePriceTextView; a plain TextView under this ID fails the
      // implicit cast.
      SalePriceTextView tvRefundAmount = rootView.findViewById(R.id.tv_refund_amount);
      if (tvRefundAmount == null) {
        id = R.id.tv_refund_amount;
        break missingId;
      }

      // All seven references are non-null here because each failed check breaks out before
      // construction.
      return new ItemRefundDetailBinding((LinearLayout) rootView, btCancelRefund, rvContent,
          tvActualPay, tvCopy, tvOrderId, tvOrderStatus, tvRefundAmount);
    }
    // Example: with every child present except tv_order_status, id is R.id.tv_order_status,
    // tv_refund_amount is never searched, and the message ends with a resource name of the form
    // package:id/tv_order_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
