/*
 * Holds typed references to the views of the item_detail_fee layout, whose root is a LinearLayout
 * with twenty required views beneath it. Both inflate methods end in bind, and callers that
 * already have an inflated view can call bind on it directly. bind looks up each view by id in a
 * fixed order and builds an instance only when every lookup succeeds. Otherwise it throws a
 * NullPointerException that names the first id it could not find. All fields are final and set
 * once in the private constructor, so a binding keeps pointing at the same views for its whole
 * life.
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

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot.
 */
public final class ItemDetailFeeBinding implements ViewBinding {
  /**
   * The view handed to bind, exposed only through getRoot; bind casts it to LinearLayout, so a
   * root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final LinearLayout llDetailRefund1;

  @NonNull
  public final LinearLayout llDetailRefund2;

  @NonNull
  public final LinearLayout llFee;

  @NonNull
  public final LinearLayout llVipDiscount;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCouponJianmian;

  /**
   * Typed as MediumBoldTextView, so the view with id tv_coupon_vip must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MediumBoldTextView tvCouponVip;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPointsDiscount;

  @NonNull
  public final TextView tvRefundApplyTime;

  @NonNull
  public final TextView tvRefundId;

  @NonNull
  public final TextView tvRefundReason;

  @NonNull
  public final TextView tvRefundType;

  @NonNull
  public final TextView tvShipPrice;

  @NonNull
  public final TextView tvTotalGoodsPrice;

  @NonNull
  public final TextView tvVipDiscount;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ItemDetailFeeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDivider,
      @NonNull LinearLayout llDetailRefund1, @NonNull LinearLayout llDetailRefund2,
      @NonNull LinearLayout llFee, @NonNull LinearLayout llVipDiscount,
      @NonNull TextView tvAddTime, @NonNull TextView tvCopy, @NonNull TextView tvCouponJianmian,
      @NonNull MediumBoldTextView tvCouponVip, @NonNull TextView tvOrderSn,
      @NonNull TextView tvPayMethod, @NonNull TextView tvPayTime,
      @NonNull TextView tvPointsDiscount, @NonNull TextView tvRefundApplyTime,
      @NonNull TextView tvRefundId, @NonNull TextView tvRefundReason,
      @NonNull TextView tvRefundType, @NonNull TextView tvShipPrice,
      @NonNull TextView tvTotalGoodsPrice, @NonNull TextView tvVipDiscount) {
    this.rootView = rootView;
    this.ivDivider = ivDivider;
    this.llDetailRefund1 = llDetailRefund1;
    this.llDetailRefund2 = llDetailRefund2;
    this.llFee = llFee;
    this.llVipDiscount = llVipDiscount;
    this.tvAddTime = tvAddTime;
    this.tvCopy = tvCopy;
    this.tvCouponJianmian = tvCouponJianmian;
    this.tvCouponVip = tvCouponVip;
    this.tvOrderSn = tvOrderSn;
    this.tvPayMethod = tvPayMethod;
    this.tvPayTime = tvPayTime;
    this.tvPointsDiscount = tvPointsDiscount;
    this.tvRefundApplyTime = tvRefundApplyTime;
    this.tvRefundId = tvRefundId;
    this.tvRefundReason = tvRefundReason;
    this.tvRefundType = tvRefundType;
    this.tvShipPrice = tvShipPrice;
    this.tvTotalGoodsPrice = tvTotalGoodsPrice;
    this.tvVipDiscount = tvVipDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view bind received, with no wrapper and no copy.
    return rootView;
  }

  @NonNull
  public static ItemDetailFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes get no LayoutParams from a container
    // and the root is attached nowhere, so the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies LayoutParams and inflate returns
    // the inflated root rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_detail_fee, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so in that case parent must be non-null.
      parent.addView(root);
    }
    // bind searches only within root, so attaching it first does not change which views are found.
    return bind(root);
  }

  @NonNull
  public static ItemDetailFeeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup reach the single throw below with one break,
    // instead of repeating the exception in each branch.
    missingId: {
      // id is assigned before each lookup, so at any break it holds the id that just failed. For
      // example, if tv_copy is absent, the six lookups before it succeed, id equals R.id.tv_copy,
      // and the later lookups never run.
      id = R.id.iv_divider;
      // findViewById checks rootView itself and then its descendants and returns one match, so a
      // second view with the same id cannot be reached through this binding.
      ImageView ivDivider = rootView.findViewById(id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.ll_detail_refund1;
      LinearLayout llDetailRefund1 = rootView.findViewById(id);
      if (llDetailRefund1 == null) {
        break missingId;
      }

      id = R.id.ll_detail_refund2;
      LinearLayout llDetailRefund2 = rootView.findViewById(id);
      if (llDetailRefund2 == null) {
        break missingId;
      }

      id = R.id.ll_fee;
      LinearLayout llFee = rootView.findViewById(id);
      if (llFee == null) {
        break missingId;
      }

      id = R.id.ll_vip_discount;
      LinearLayout llVipDiscount = rootView.findViewById(id);
      if (llVipDiscount == null) {
        break missingId;
      }

      id = R.id.tv_add_time;
      TextView tvAddTime = rootView.findViewById(id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_coupon_jianmian;
      TextView tvCouponJianmian = rootView.findViewById(id);
      if (tvCouponJianmian == null) {
        break missingId;
      }

      id = R.id.tv_coupon_vip;
      MediumBoldTextView tvCouponVip = rootView.findViewById(id);
      if (tvCouponVip == null) {
        break missingId;
      }

      id = R.id.tv_order_sn;
      TextView tvOrderSn = rootView.findViewById(id);
      if (tvOrderSn == null) {
        break missingId;
      }

      id = R.id.tv_pay_method;
      TextView tvPayMethod = rootView.findViewById(id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_points_discount;
      TextView tvPointsDiscount = rootView.findViewById(id);
      if (tvPointsDiscount == null) {
        break missingId;
      }

      id = R.id.tv_refund_apply_time;
      TextView tvRefundApplyTime = rootView.findViewById(id);
      if (tvRefundApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_refund_id;
      TextView tvRefundId = rootView.findViewById(id);
      if (tvRefundId == null) {
        break missingId;
      }

      id = R.id.tv_refund_reason;
      TextView tvRefundReason = rootView.findViewById(id);
      if (tvRefundReason == null) {
        break missingId;
      }

      id = R.id.tv_refund_type;
      TextView tvRefundType = rootView.findViewById(id);
      if (tvRefundType == null) {
        break missingId;
      }

      id = R.id.tv_ship_price;
      TextView tvShipPrice = rootView.findViewById(id);
      if (tvShipPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_goods_price;
      TextView tvTotalGoodsPrice = rootView.findViewById(id);
      if (tvTotalGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_discount;
      TextView tvVipDiscount = rootView.findViewById(id);
      if (tvVipDiscount == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view. The cast assumes the layout's root
      // element is a LinearLayout.
      return new ItemDetailFeeBinding((LinearLayout) rootView, ivDivider, llDetailRefund1,
          llDetailRefund2, llFee, llVipDiscount, tvAddTime, tvCopy, tvCouponJianmian, tvCouponVip,
          tvOrderSn, tvPayMethod, tvPayTime, tvPointsDiscount, tvRefundApplyTime, tvRefundId,
          tvRefundReason, tvRefundType, tvShipPrice, tvTotalGoodsPrice, tvVipDiscount);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name such as one ending in id/tv_copy instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view yields an exception, never a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
