/*
 * Wraps the item_coupon layout, whose FrameLayout root also serves as flAllOneCoupon, plus two
 * buttons and thirteen further views found by ID. inflate builds the tree and hands it to bind.
 * bind checks the fifteen IDs one by one in a fixed order, and the constructor runs only when all
 * are present. Otherwise a NullPointerException names the first absent ID, so getRoot and every
 * public field are non-null on any binding that exists.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btCancelGive;

  @NonNull
  public final Button btUse;

  /**
   * Always the same object as rootView: bind casts the root for this field instead of searching
   * for a child.
   */
  @NonNull
  public final FrameLayout flAllOneCoupon;

  @NonNull
  public final ImageView ivArrow;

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
  public final TextView tvGive;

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

  private ItemCouponBinding(@NonNull FrameLayout rootView, @NonNull Button btCancelGive,
      @NonNull Button btUse, @NonNull FrameLayout flAllOneCoupon, @NonNull ImageView ivArrow,
      @NonNull ImageView ivVip, @NonNull LinearLayout llCouponBg, @NonNull LinearLayout llDesc,
      @NonNull LinearLayout llRule, @NonNull MediumBoldTextView tvCouponAmount,
      @NonNull MediumBoldTextView tvCouponTypeDesc, @NonNull TextView tvGive,
      @NonNull TextView tvManjian, @NonNull TextView tvRmb, @NonNull TextView tvRuleDesc,
      @NonNull TextView tvValidTime, @NonNull TextView tvZhe) {
    this.rootView = rootView;
    this.btCancelGive = btCancelGive;
    this.btUse = btUse;
    this.flAllOneCoupon = flAllOneCoupon;
    this.ivArrow = ivArrow;
    this.ivVip = ivVip;
    this.llCouponBg = llCouponBg;
    this.llDesc = llDesc;
    this.llRule = llRule;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponTypeDesc = tvCouponTypeDesc;
    this.tvGive = tvGive;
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
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so no container layout parameters are
    // applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching, when asked, happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // Missing resource IDs.
    int id;
    // Any lookup that returns null records its ID and breaks here, skipping every later lookup and
    // the constructor.
    missingId: {
      Button btCancelGive = (Button) rootView.findViewById(R.id.bt_cancel_give);
      if (btCancelGive == null) {
        id = R.id.bt_cancel_give;
        break missingId;
      }

      Button btUse = (Button) rootView.findViewById(R.id.bt_use);
      if (btUse == null) {
        id = R.id.bt_use;
        break missingId;
      }

      // This cast runs after the two button lookups, so for a root that is not a FrameLayout a
      // missing bt_cancel_give or bt_use is still reported first; otherwise ClassCastException is
      // thrown here before the remaining IDs are checked.
      FrameLayout flAllOneCoupon = (FrameLayout) rootView;

      ImageView ivArrow = (ImageView) rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        id = R.id.iv_arrow;
        break missingId;
      }

      // iv_vip is one R.id constant also looked up by the comment binding; findViewById only
      // searches this root's own subtree, so it finds this layout's view.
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

      LinearLayout llRule = (LinearLayout) rootView.findViewById(R.id.ll_rule);
      if (llRule == null) {
        id = R.id.ll_rule;
        break missingId;
      }

      // A view under this ID that is not a MediumBoldTextView throws ClassCastException, not the
      // missing-ID error.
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

      TextView tvGive = (TextView) rootView.findViewById(R.id.tv_give);
      if (tvGive == null) {
        id = R.id.tv_give;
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

      // rootView and flAllOneCoupon refer to one object, so this call passes the root twice.
      return new ItemCouponBinding((FrameLayout) rootView, btCancelGive, btUse, flAllOneCoupon,
          ivArrow, ivVip, llCouponBg, llDesc, llRule, tvCouponAmount, tvCouponTypeDesc, tvGive,
          tvManjian, tvRmb, tvRuleDesc, tvValidTime, tvZhe);
    }
    // id is definitely assigned here, because the only route out of the block besides the return
    // is a break preceded by an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
