/*
 * Holds typed references to the views of the item_detail_fee_for_settlement layout, whose root is
 * a LinearLayout with seventeen required views beneath it. Both inflate methods end in bind, which
 * can also be called directly on an inflated view. bind looks up each id in a fixed order and
 * constructs the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id. The final fields are set once in the private
 * constructor.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;
import com.yc.photomall.widget.SalePriceTextView;

public final class ItemDetailFeeForSettlementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDivider;

  /**
   * Typed as CheckBox regardless of its iv prefix, so the view with id iv_integral_discount must
   * be a CheckBox, and callers get its checked-state API directly.
   */
  @NonNull
  public final CheckBox ivIntegralDiscount;

  @NonNull
  public final LinearLayout llCopupon;

  @NonNull
  public final LinearLayout llDetailRefund3;

  @NonNull
  public final LinearLayout llFee;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final LinearLayout llVip;

  /**
   * A separate field from llPoints, bound from its own id lll_points; both must be present for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout lllPoints;

  @NonNull
  public final TextView tvCouponJianmian;

  @NonNull
  public final MediumBoldTextView tvCouponTitle;

  @NonNull
  public final TextView tvPointsCanDiscount;

  @NonNull
  public final TextView tvPointsDiscount;

  @NonNull
  public final TextView tvShipPrice;

  @NonNull
  public final MediumBoldTextView tvTipAmount;

  /**
   * Typed as SalePriceTextView, so the view with id tv_total_amount must be that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final SalePriceTextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalGoodsPrice;

  @NonNull
  public final TextView tvVipDiscount;

  /**
   * Private, so only bind creates instances, and only after all seventeen views have been found.
   */
  private ItemDetailFeeForSettlementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDivider, @NonNull CheckBox ivIntegralDiscount,
      @NonNull LinearLayout llCopupon, @NonNull LinearLayout llDetailRefund3,
      @NonNull LinearLayout llFee, @NonNull LinearLayout llPoints, @NonNull LinearLayout llVip,
      @NonNull LinearLayout lllPoints, @NonNull TextView tvCouponJianmian,
      @NonNull MediumBoldTextView tvCouponTitle, @NonNull TextView tvPointsCanDiscount,
      @NonNull TextView tvPointsDiscount, @NonNull TextView tvShipPrice,
      @NonNull MediumBoldTextView tvTipAmount, @NonNull SalePriceTextView tvTotalAmount,
      @NonNull TextView tvTotalGoodsPrice, @NonNull TextView tvVipDiscount) {
    this.rootView = rootView;
    this.ivDivider = ivDivider;
    this.ivIntegralDiscount = ivIntegralDiscount;
    this.llCopupon = llCopupon;
    this.llDetailRefund3 = llDetailRefund3;
    this.llFee = llFee;
    this.llPoints = llPoints;
    this.llVip = llVip;
    this.lllPoints = lllPoints;
    this.tvCouponJianmian = tvCouponJianmian;
    this.tvCouponTitle = tvCouponTitle;
    this.tvPointsCanDiscount = tvPointsCanDiscount;
    this.tvPointsDiscount = tvPointsDiscount;
    this.tvShipPrice = tvShipPrice;
    this.tvTipAmount = tvTipAmount;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalGoodsPrice = tvTotalGoodsPrice;
    this.tvVipDiscount = tvVipDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view bind received.
    return rootView;
  }

  @NonNull
  public static ItemDetailFeeForSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailFeeForSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root and parent only shapes its
    // LayoutParams; any attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_detail_fee_for_settlement, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailFeeForSettlementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared throw, carrying the id
    // set just before that lookup.
    missingId: {
      id = R.id.iv_divider;
      ImageView ivDivider = rootView.findViewById(id);
      if (ivDivider == null) {
        break missingId;
      }

      // If this id is absent, only iv_divider has been looked up so far, id equals
      // R.id.iv_integral_discount, and none of the fifteen later lookups run.
      id = R.id.iv_integral_discount;
      CheckBox ivIntegralDiscount = rootView.findViewById(id);
      if (ivIntegralDiscount == null) {
        break missingId;
      }

      id = R.id.ll_copupon;
      LinearLayout llCopupon = rootView.findViewById(id);
      if (llCopupon == null) {
        break missingId;
      }

      id = R.id.ll_detail_refund3;
      LinearLayout llDetailRefund3 = rootView.findViewById(id);
      if (llDetailRefund3 == null) {
        break missingId;
      }

      id = R.id.ll_fee;
      LinearLayout llFee = rootView.findViewById(id);
      if (llFee == null) {
        break missingId;
      }

      id = R.id.ll_points;
      LinearLayout llPoints = rootView.findViewById(id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = rootView.findViewById(id);
      if (llVip == null) {
        break missingId;
      }

      // Looked up independently of ll_points above; finding ll_points does not satisfy this
      // lookup.
      id = R.id.lll_points;
      LinearLayout lllPoints = rootView.findViewById(id);
      if (lllPoints == null) {
        break missingId;
      }

      id = R.id.tv_coupon_jianmian;
      TextView tvCouponJianmian = rootView.findViewById(id);
      if (tvCouponJianmian == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      MediumBoldTextView tvCouponTitle = rootView.findViewById(id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_points_can_discount;
      TextView tvPointsCanDiscount = rootView.findViewById(id);
      if (tvPointsCanDiscount == null) {
        break missingId;
      }

      id = R.id.tv_points_discount;
      TextView tvPointsDiscount = rootView.findViewById(id);
      if (tvPointsDiscount == null) {
        break missingId;
      }

      id = R.id.tv_ship_price;
      TextView tvShipPrice = rootView.findViewById(id);
      if (tvShipPrice == null) {
        break missingId;
      }

      id = R.id.tv_tip_amount;
      MediumBoldTextView tvTipAmount = rootView.findViewById(id);
      if (tvTipAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      SalePriceTextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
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

      // Reached only when all seventeen views were found. The root is cast to LinearLayout, so a
      // different root type fails here.
      return new ItemDetailFeeForSettlementBinding((LinearLayout) rootView, ivDivider,
          ivIntegralDiscount, llCopupon, llDetailRefund3, llFee, llPoints, llVip, lllPoints,
          tvCouponJianmian, tvCouponTitle, tvPointsCanDiscount, tvPointsDiscount, tvShipPrice,
          tvTipAmount, tvTotalAmount, tvTotalGoodsPrice, tvVipDiscount);
    }
    // Converts the failing numeric id to its package:type/name resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
