/*
 * Holds typed references to the views of the item_fapiao_order_apply layout, whose root is a
 * LinearLayout with nine required views beneath it. The inflate methods produce the root and hand
 * it to bind. bind finds each view by id in a fixed order. It returns a binding only when none is
 * missing, and otherwise throws a NullPointerException naming the first absent id.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;
import com.yc.photomall.widget.SalePriceTextView;

public final class ItemFapiaoOrderApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGood;

  /**
   * An ImageView like ivGood, bound from its own id iv_select; both must exist in the layout.
   */
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGoodsAmount;

  @NonNull
  public final TextView tvGoodsDetail;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvOrderId;

  /**
   * Typed as MediumBoldTextView, so the view with id tv_order_status must be that class or a
   * subclass.
   */
  @NonNull
  public final MediumBoldTextView tvOrderStatus;

  /**
   * Typed as SalePriceTextView, so the view with id tv_price must be that class or a subclass.
   */
  @NonNull
  public final SalePriceTextView tvPrice;

  /**
   * Private, so bind is the only caller, and it passes only views it has found.
   */
  private ItemFapiaoOrderApplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGood,
      @NonNull ImageView ivSelect, @NonNull TextView tvCount, @NonNull TextView tvGoodsAmount,
      @NonNull TextView tvGoodsDetail, @NonNull TextView tvGoodsName, @NonNull TextView tvOrderId,
      @NonNull MediumBoldTextView tvOrderStatus, @NonNull SalePriceTextView tvPrice) {
    this.rootView = rootView;
    this.ivGood = ivGood;
    this.ivSelect = ivSelect;
    this.tvCount = tvCount;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvGoodsDetail = tvGoodsDetail;
    this.tvGoodsName = tvGoodsName;
    this.tvOrderId = tvOrderId;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFapiaoOrderApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and is left unattached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFapiaoOrderApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the new root, not parent; parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_fapiao_order_apply, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFapiaoOrderApplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out here to the shared throw, with id still holding the id that
    // failed.
    missingId: {
      id = R.id.iv_good;
      ImageView ivGood = rootView.findViewById(id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_amount;
      TextView tvGoodsAmount = rootView.findViewById(id);
      if (tvGoodsAmount == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail;
      TextView tvGoodsDetail = rootView.findViewById(id);
      if (tvGoodsDetail == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      MediumBoldTextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // Last in the order, so if only tv_price is missing, all eight earlier lookups run before
      // the break leaves id at R.id.tv_price.
      id = R.id.tv_price;
      SalePriceTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast requires a LinearLayout root.
      return new ItemFapiaoOrderApplyBinding((LinearLayout) rootView, ivGood, ivSelect, tvCount,
          tvGoodsAmount, tvGoodsDetail, tvGoodsName, tvOrderId, tvOrderStatus, tvPrice);
    }
    // Resolves the failing id to its package:type/name resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
