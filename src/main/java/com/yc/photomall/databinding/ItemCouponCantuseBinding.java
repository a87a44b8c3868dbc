/*
 * Wraps the item_coupon_cantuse layout: a FrameLayout root that doubles as flAllOneCoupon, plus
 * twelve views found by ID. Unlike the item_coupon binding it binds iv_used and a tv_rule
 * TextView, and has no buttons, arrow or rule container. bind casts the root first, then checks
 * each ID in order and builds the binding only if all are found; any gap ends in a
 * NullPointerException naming the first missing ID.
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

public final class ItemCouponCantuseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root, not from a child lookup.
   */
  @NonNull
  public final FrameLayout flAllOneCoupon;

  @NonNull
  public final ImageView ivUsed;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llCouponBg;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final MediumBoldTextView tvCouponAmount;

  @NonNull
  public final MediumBoldTextView tvCouponTypeDesc;

  @NonNull
  public final TextView tvManjian;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvRuleDesc;

  @NonNull
  public final TextView tvValidTime;

  @NonNull
  public final TextView tvZhe;

  private ItemCouponCantuseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAllOneCoupon, @NonNull ImageView ivUsed, @NonNull ImageView ivVip,
      @NonNull LinearLayout llCouponBg, @NonNull LinearLayout llDesc,
      @NonNull MediumBoldTextView tvCouponAmount, @NonNull MediumBoldTextView tvCouponTypeDesc,
      @NonNull TextView tvManjian, @NonNull TextView tvRmb, @NonNull TextView tvRule,
      @NonNull TextView tvRuleDesc, @NonNull TextView tvValidTime, @NonNull TextView tvZhe) {
    this.rootView = rootView;
    this.flAllOneCoupon = flAllOneCoupon;
    this.ivUsed = ivUsed;
    this.ivVip = ivVip;
    this.llCouponBg = llCouponBg;
    this.llDesc = llDesc;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponTypeDesc = tvCouponTypeDesc;
    this.tvManjian = tvManjian;
    this.tvRmb = tvRmb;
    this.tvRule = tvRule;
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
  public static ItemCouponCantuseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponCantuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; addView below does it when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_coupon_cantuse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponCantuseBinding bind(@NonNull View rootView) {
    // Missing resource IDs.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout throws ClassCastException
      // before any missing ID can be reported.
      FrameLayout flAllOneCoupon = (FrameLayout) rootView;

      // The first null lookup records its ID and breaks out of the block; later IDs stay
      // unchecked, so a layout missing both iv_used and tv_zhe reports iv_used.
      ImageView ivUsed = (ImageView) rootView.findViewById(R.id.iv_used);
      if (ivUsed == null) {
        id = R.id.iv_used;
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

      // tv_rule is cast to TextView; a view of another class under this ID throws
      // ClassCastException.
      TextView tvRule = (TextView) rootView.findViewById(R.id.tv_rule);
      if (tvRule == null) {
        id = R.id.tv_rule;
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

      // Reached only when all twelve lookups returned views, so every field of the new binding is
      // non-null.
      return new ItemCouponCantuseBinding((FrameLayout) rootView, flAllOneCoupon, ivUsed, ivVip,
          llCouponBg, llDesc, tvCouponAmount, tvCouponTypeDesc, tvManjian, tvRmb, tvRule,
          tvRuleDesc, tvValidTime, tvZhe);
    }
    // getResourceName turns the stored int back into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
