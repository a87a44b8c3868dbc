/*
 * Wraps the item_coupon_canuse layout, a FrameLayout root that is also flAllOneCoupon, plus
 * thirteen views found by ID, among them the iv_select and iv_arrow images and the ll_rule
 * container. inflate always delegates to bind, which casts the root and then checks every ID in a
 * fixed order. The binding is built only when all are found; otherwise a NullPointerException
 * names the first missing one.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ItemCouponCanuseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root itself, so this field and getRoot return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout flAllOneCoupon;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llCouponBg;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llRule;

  @NonNull
  public final MediumBoldTextView tvCouponAmount;

  @NonNull
  public final MediumBoldTextView tvCouponTypeDesc;

  @NonNull
  public final TextView tvManjian;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvRuleDesc;

  @NonNull
  public final TextView tvValidTime;

  @NonNull
  public final TextView tvZhe;

  private ItemCouponCanuseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAllOneCoupon, @NonNull ImageView ivArrow, @NonNull ImageView ivSelect,
      @NonNull ImageView ivVip, @NonNull LinearLayout llCouponBg, @NonNull LinearLayout llDesc,
      @NonNull LinearLayout llRule, @NonNull MediumBoldTextView tvCouponAmount,
      @NonNull MediumBoldTextView tvCouponTypeDesc, @NonNull TextView tvManjian,
      @NonNull TextView tvRmb, @NonNull TextView tvRuleDesc, @NonNull TextView tvValidTime,
      @NonNull TextView tvZhe) {
    this.rootView = rootView;
    this.flAllOneCoupon = flAllOneCoupon;
    this.ivArrow = ivArrow;
    this.ivSelect = ivSelect;
    this.ivVip = ivVip;
    this.llCouponBg = llCouponBg;
    this.llDesc = llDesc;
    this.llRule = llRule;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponTypeDesc = tvCouponTypeDesc;
    this.tvManjian = tvManjian;
    this.tvRmb = tvRmb;
    this.tvRuleDesc = tvRuleDesc;
    this.tvValidTime = tvValidTime;
    this.tvZhe = tvZhe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponCanuseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so no container supplies layout parameters and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponCanuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if given, only supplies layout parameters, and addView below
    // attaches it, which fails with a null parent.
    View root = inflater.inflate(R.layout.item_coupon_canuse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponCanuseBinding bind(@NonNull View rootView) {
    // Missing resource IDs.
    int id;
    // The return inside this block is the only way to get a binding; every break leads to the
    // exception below.
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout throws ClassCastException
      // whatever IDs are missing.
      FrameLayout flAllOneCoupon = (FrameLayout) rootView;

      // Lookups run in this order and the first null one wins: if both iv_arrow and tv_zhe are
      // absent, the message names iv_arrow only.
      ImageView ivArrow = (ImageView) rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        id = R.id.iv_arrow;
        break missingId;
      }

      ImageView ivSelect = (ImageView) rootView.findViewById(R.id.iv_select);
      if (ivSelect == null) {
        id = R.id.iv_select;
        break missingId;
      }

      ImageView ivVip = (ImageView) rootView.findViewById(R.id.iv_vip);
      if (ivVip == null) {
        id = R.id.iv_vip;
        break missingId;
      }

      LinearLayout llCouponBg = (LinearLayout) rootView.findViewById(R.id.ll_coupon_bg);
      if (llCouponBg == null) {
        id = R.id.ll_coupon_bg;
        break missingId;
      }

      LinearLayout llDesc = (LinearLayout) rootView.findViewById(R.id.ll_desc);
      if (llDesc == null) {
        id = R.id.ll_desc;
        break missingId;
      }

      // ll_rule must be a LinearLayout here, while the cantuse binding reads tv_rule as a TextView
      // instead; a view of the wrong class under this ID throws ClassCastException.
      LinearLayout llRule = (LinearLayout) rootView.findViewById(R.id.ll_rule);
      if (llRule == null) {
        id = R.id.ll_rule;
        break missingId;
      }

      MediumBoldTextView tvCouponAmount = (MediumBoldTextView) rootView.findViewById(R.id.tv_coupon_amount);
      if (tvCouponAmount == null) {
        id = R.id.tv_coupon_amount;
        break missingId;
      }

      MediumBoldTextView tvCouponTypeDesc = (MediumBoldTextView) rootView.findViewById(R.id.tv_coupon_type_desc);
      if (tvCouponTypeDesc == null) {
        id = R.id.tv_coupon_type_desc;
        break missingId;
      }

      TextView tvManjian = (TextView) rootView.findViewById(R.id.tv_manjian);
      if (tvManjian == null) {
        id = R.id.tv_manjian;
        break missingId;
      }

      TextView tvRmb = (TextView) rootView.findViewById(R.id.tv_rmb);
      if (tvRmb == null) {
        id = R.id.tv_rmb;
        break missingId;
      }

      TextView tvRuleDesc = (TextView) rootView.findViewById(R.id.tv_rule_desc);
      if (tvRuleDesc == null) {
        id = R.id.tv_rule_desc;
        break missingId;
      }

      TextView tvValidTime = (TextView) rootView.findViewById(R.id.tv_valid_time);
      if (tvValidTime == null) {
        id = R.id.tv_valid_time;
        break missingId;
      }

      TextView tvZhe = (TextView) rootView.findViewById(R.id.tv_zhe);
      if (tvZhe == null) {
        id = R.id.tv_zhe;
        break missingId;
      }

      // Every argument is non-null at this point, matching the @NonNull annotations on the fields.
      return new ItemCouponCanuseBinding((FrameLayout) rootView, flAllOneCoupon, ivArrow, ivSelect,
          ivVip, llCouponBg, llDesc, llRule, tvCouponAmount, tvCouponTypeDesc, tvManjian, tvRmb,
          tvRuleDesc, tvValidTime, tvZhe);
    }
    // id holds the first missing ID, converted to its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
