/*
 * Holds typed references to the views of the activity_vip_open layout that bind looks up, so
 * callers reach widgets through fields instead of calling findViewById again and again. Either
 * inflate overload builds the view tree from R.layout.activity_vip_open and hands its root to
 * bind. bind looks up each ID in a fixed order and stops at the first one it cannot find; if all
 * are found, it passes every result to the private constructor. The views at title and titleHide
 * are wrapped in TitleBarRightTextBinding objects instead of being stored as raw views. The object
 * holds no other state and never changes after construction, since every field is final.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.CircleImageView;
import com.yc.photomall.widget.MediumBoldTextView;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the layout root
 * through getRoot. No instance can be made except through bind, which the inflate overloads also
 * reach.
 */
public final class ActivityVipOpenBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and exposed only through getRoot. bind casts it to
   * FrameLayout, so a root of any other class fails there with a ClassCastException before
   * construction.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The button fields and every field below are non-null once an instance exists, because bind
   * refuses to construct one if any lookup returns null. Callers can therefore use them without
   * null checks.
   */
  @NonNull
  public final Button btDaiban;

  @NonNull
  public final Button btOpenVip;

  @NonNull
  public final Button btToMake;

  @NonNull
  public final Button btUse;

  /**
   * Declared as a LinearLayout, not a Button like the other bt-prefixed fields. Code that wires
   * clicks to it must use the View-level listener API.
   */
  @NonNull
  public final LinearLayout btVipOpenBottom;

  @NonNull
  public final ImageView ivDaiban;

  @NonNull
  public final ImageView ivGuanli;

  @NonNull
  public final ImageView ivManjian;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivShalong;

  @NonNull
  public final ImageView ivVipTag;

  /**
   * Typed as the app's CircleImageView. The layout element with this ID must be that class or a
   * subclass, or the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CircleImageView ivVipUserImage;

  @NonNull
  public final ImageView ivYishu;

  @NonNull
  public final LinearLayout llArt;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llDaiban;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llGuanli;

  @NonNull
  public final LinearLayout llHaveVipDown;

  @NonNull
  public final LinearLayout llHaveVipUp;

  /**
   * A FrameLayout, unlike the other ll-prefixed fields, which are LinearLayouts. Treat it as
   * FrameLayout when changing its children or layout params.
   */
  @NonNull
  public final FrameLayout llHide;

  @NonNull
  public final LinearLayout llLiquan;

  @NonNull
  public final LinearLayout llManjian;

  @NonNull
  public final LinearLayout llMark;

  @NonNull
  public final LinearLayout llShalong;

  @NonNull
  public final LinearLayout llUserNotOpen;

  @NonNull
  public final LinearLayout llVipBg;

  /**
   * NestedScrollView holding scrolling content. bind resolves it like any other view, and a
   * missing scroll ID is reported through the same missing-view exception.
   */
  @NonNull
  public final NestedScrollView scroll;

  /**
   * A nested binding object, not a View. Widgets inside this included title bar are reached
   * through the fields of this TitleBarRightTextBinding instance.
   */
  @NonNull
  public final TitleBarRightTextBinding title;

  /**
   * A second TitleBarRightTextBinding, bound separately from its own root view. The two title
   * bindings share no view references, so updating one does not change the other.
   */
  @NonNull
  public final TitleBarRightTextBinding titleHide;

  /**
   * Most text fields are MediumBoldTextView. A few are declared as plain TextView, so the declared
   * class here must match the element class in the layout for the cast in bind to succeed.
   */
  @NonNull
  public final MediumBoldTextView tvAmountVip;

  /**
   * Plain TextView, unlike its MediumBoldTextView neighbours. If the layout element changes class,
   * this field type and the matching local in bind must change together.
   */
  @NonNull
  public final TextView tvAvailableLiquan;

  @NonNull
  public final MediumBoldTextView tvBirdayCouponRmb;

  @NonNull
  public final MediumBoldTextView tvBirthdayCouponDesc;

  @NonNull
  public final MediumBoldTextView tvBirthdayCouponDiscount;

  @NonNull
  public final MediumBoldTextView tvBirthdayCouponName;

  @NonNull
  public final MediumBoldTextView tvBirthdayCouponValue;

  @NonNull
  public final MediumBoldTextView tvBirthdayDesc1;

  @NonNull
  public final MediumBoldTextView tvBirthdaySummary;

  @NonNull
  public final MediumBoldTextView tvCoupon1Value;

  @NonNull
  public final MediumBoldTextView tvCoupon2Value;

  @NonNull
  public final MediumBoldTextView tvCoupon3Value;

  @NonNull
  public final MediumBoldTextView tvCouponDesc1;

  @NonNull
  public final MediumBoldTextView tvCouponDesc2;

  @NonNull
  public final MediumBoldTextView tvCouponDesc3;

  @NonNull
  public final MediumBoldTextView tvDaibanDesc1;

  @NonNull
  public final MediumBoldTextView tvDaibanDesc2;

  @NonNull
  public final MediumBoldTextView tvDaibanName;

  @NonNull
  public final MediumBoldTextView tvDaibanSummary;

  @NonNull
  public final MediumBoldTextView tvDiscount1;

  @NonNull
  public final MediumBoldTextView tvDiscount2;

  @NonNull
  public final MediumBoldTextView tvDiscount3;

  @NonNull
  public final MediumBoldTextView tvDiscountDesc1;

  @NonNull
  public final MediumBoldTextView tvDiscountDesc2;

  @NonNull
  public final MediumBoldTextView tvDiscountName;

  @NonNull
  public final MediumBoldTextView tvDiscountNum1;

  @NonNull
  public final MediumBoldTextView tvDiscountNum2;

  @NonNull
  public final MediumBoldTextView tvExpired;

  /**
   * One of the few plain TextView fields. Setting text on it uses only the standard TextView API.
   */
  @NonNull
  public final TextView tvExpiredTime;

  @NonNull
  public final MediumBoldTextView tvGuanliDesc1;

  @NonNull
  public final MediumBoldTextView tvGuanliDesc2;

  @NonNull
  public final MediumBoldTextView tvGuanliName;

  @NonNull
  public final MediumBoldTextView tvGuanliSummary;

  @NonNull
  public final MediumBoldTextView tvLiquanCoupon1Time;

  @NonNull
  public final MediumBoldTextView tvLiquanCoupon2Time;

  @NonNull
  public final MediumBoldTextView tvLiquanCoupon3Time;

  @NonNull
  public final MediumBoldTextView tvLiquanDesc1;

  @NonNull
  public final MediumBoldTextView tvLiquanDesc2;

  @NonNull
  public final MediumBoldTextView tvLiquanName;

  @NonNull
  public final MediumBoldTextView tvLiquanSummary;

  @NonNull
  public final MediumBoldTextView tvMangjianDesc1;

  @NonNull
  public final MediumBoldTextView tvMangjianDesc2;

  /**
   * Another plain TextView. Like every field here, it is non-null after bind succeeds.
   */
  @NonNull
  public final TextView tvOpenRecord;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final MediumBoldTextView tvQuanyiCnt;

  @NonNull
  public final MediumBoldTextView tvRmb1;

  @NonNull
  public final MediumBoldTextView tvRmb2;

  @NonNull
  public final MediumBoldTextView tvRmb3;

  @NonNull
  public final MediumBoldTextView tvSaveMoney;

  @NonNull
  public final MediumBoldTextView tvShalongDesc1;

  @NonNull
  public final MediumBoldTextView tvShalongDesc2;

  @NonNull
  public final MediumBoldTextView tvYishuDesc1;

  @NonNull
  public final MediumBoldTextView tvYishuDesc2;

  @NonNull
  public final MediumBoldTextView tvYishuDesc3;

  @NonNull
  public final MediumBoldTextView tvYishuName;

  @NonNull
  public final MediumBoldTextView tvYishuSummary;

  /**
   * Private and reached only from bind. The arguments are positional, and many share a type, so
   * swapping two MediumBoldTextView arguments at the call site would still compile but point
   * fields at the wrong views. Keep the parameter order and the bind call in step.
   */
  private ActivityVipOpenBinding(@NonNull FrameLayout rootView, @NonNull Button btDaiban,
      @NonNull Button btOpenVip, @NonNull Button btToMake, @NonNull Button btUse,
      @NonNull LinearLayout btVipOpenBottom, @NonNull ImageView ivDaiban,
      @NonNull ImageView ivGuanli, @NonNull ImageView ivManjian, @NonNull ImageView ivMark,
      @NonNull ImageView ivShalong, @NonNull ImageView ivVipTag,
      @NonNull CircleImageView ivVipUserImage, @NonNull ImageView ivYishu,
      @NonNull LinearLayout llArt, @NonNull LinearLayout llBirthday, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llDaiban, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llGuanli, @NonNull LinearLayout llHaveVipDown,
      @NonNull LinearLayout llHaveVipUp, @NonNull FrameLayout llHide, @NonNull LinearLayout llLiquan,
      @NonNull LinearLayout llManjian, @NonNull LinearLayout llMark,
      @NonNull LinearLayout llShalong, @NonNull LinearLayout llUserNotOpen,
      @NonNull LinearLayout llVipBg, @NonNull NestedScrollView scroll,
      @NonNull TitleBarRightTextBinding title, @NonNull TitleBarRightTextBinding titleHide,
      @NonNull MediumBoldTextView tvAmountVip, @NonNull TextView tvAvailableLiquan,
      @NonNull MediumBoldTextView tvBirdayCouponRmb,
      @NonNull MediumBoldTextView tvBirthdayCouponDesc,
      @NonNull MediumBoldTextView tvBirthdayCouponDiscount,
      @NonNull MediumBoldTextView tvBirthdayCouponName,
      @NonNull MediumBoldTextView tvBirthdayCouponValue,
      @NonNull MediumBoldTextView tvBirthdayDesc1, @NonNull MediumBoldTextView tvBirthdaySummary,
      @NonNull MediumBoldTextView tvCoupon1Value, @NonNull MediumBoldTextView tvCoupon2Value,
      @NonNull MediumBoldTextView tvCoupon3Value, @NonNull MediumBoldTextView tvCouponDesc1,
      @NonNull MediumBoldTextView tvCouponDesc2, @NonNull MediumBoldTextView tvCouponDesc3,
      @NonNull MediumBoldTextView tvDaibanDesc1, @NonNull MediumBoldTextView tvDaibanDesc2,
      @NonNull MediumBoldTextView tvDaibanName, @NonNull MediumBoldTextView tvDaibanSummary,
      @NonNull MediumBoldTextView tvDiscount1, @NonNull MediumBoldTextView tvDiscount2,
      @NonNull MediumBoldTextView tvDiscount3, @NonNull MediumBoldTextView tvDiscountDesc1,
      @NonNull MediumBoldTextView tvDiscountDesc2, @NonNull MediumBoldTextView tvDiscountName,
      @NonNull MediumBoldTextView tvDiscountNum1, @NonNull MediumBoldTextView tvDiscountNum2,
      @NonNull MediumBoldTextView tvExpired, @NonNull TextView tvExpiredTime,
      @NonNull MediumBoldTextView tvGuanliDesc1, @NonNull MediumBoldTextView tvGuanliDesc2,
      @NonNull MediumBoldTextView tvGuanliName, @NonNull MediumBoldTextView tvGuanliSummary,
      @NonNull MediumBoldTextView tvLiquanCoupon1Time,
      @NonNull MediumBoldTextView tvLiquanCoupon2Time,
      @NonNull MediumBoldTextView tvLiquanCoupon3Time,
      @NonNull MediumBoldTextView tvLiquanDesc1, @NonNull MediumBoldTextView tvLiquanDesc2,
      @NonNull MediumBoldTextView tvLiquanName, @NonNull MediumBoldTextView tvLiquanSummary,
      @NonNull MediumBoldTextView tvMangjianDesc1, @NonNull MediumBoldTextView tvMangjianDesc2,
      @NonNull TextView tvOpenRecord, @NonNull TextView tvPrivacy,
      @NonNull MediumBoldTextView tvQuanyiCnt, @NonNull MediumBoldTextView tvRmb1,
      @NonNull MediumBoldTextView tvRmb2, @NonNull MediumBoldTextView tvRmb3,
      @NonNull MediumBoldTextView tvSaveMoney, @NonNull MediumBoldTextView tvShalongDesc1,
      @NonNull MediumBoldTextView tvShalongDesc2, @NonNull MediumBoldTextView tvYishuDesc1,
      @NonNull MediumBoldTextView tvYishuDesc2, @NonNull MediumBoldTextView tvYishuDesc3,
      @NonNull MediumBoldTextView tvYishuName, @NonNull MediumBoldTextView tvYishuSummary) {
    // Plain field assignments with no checks or copies. Non-null values are guaranteed by bind,
    // which returns before this constructor whenever a lookup is null.
    this.rootView = rootView;
    this.btDaiban = btDaiban;
    this.btOpenVip = btOpenVip;
    this.btToMake = btToMake;
    this.btUse = btUse;
    this.btVipOpenBottom = btVipOpenBottom;
    this.ivDaiban = ivDaiban;
    this.ivGuanli = ivGuanli;
    this.ivManjian = ivManjian;
    this.ivMark = ivMark;
    this.ivShalong = ivShalong;
    this.ivVipTag = ivVipTag;
    this.ivVipUserImage = ivVipUserImage;
    this.ivYishu = ivYishu;
    this.llArt = llArt;
    this.llBirthday = llBirthday;
    this.llBtn = llBtn;
    this.llDaiban = llDaiban;
    this.llDiscount = llDiscount;
    this.llGuanli = llGuanli;
    this.llHaveVipDown = llHaveVipDown;
    this.llHaveVipUp = llHaveVipUp;
    this.llHide = llHide;
    this.llLiquan = llLiquan;
    this.llManjian = llManjian;
    this.llMark = llMark;
    this.llShalong = llShalong;
    this.llUserNotOpen = llUserNotOpen;
    this.llVipBg = llVipBg;
    this.scroll = scroll;
    // Stores the nested binding built in bind, not the raw title view. The raw view is not kept as
    // a separate field here.
    this.title = title;
    this.titleHide = titleHide;
    this.tvAmountVip = tvAmountVip;
    this.tvAvailableLiquan = tvAvailableLiquan;
    this.tvBirdayCouponRmb = tvBirdayCouponRmb;
    this.tvBirthdayCouponDesc = tvBirthdayCouponDesc;
    this.tvBirthdayCouponDiscount = tvBirthdayCouponDiscount;
    this.tvBirthdayCouponName = tvBirthdayCouponName;
    this.tvBirthdayCouponValue = tvBirthdayCouponValue;
    this.tvBirthdayDesc1 = tvBirthdayDesc1;
    this.tvBirthdaySummary = tvBirthdaySummary;
    this.tvCoupon1Value = tvCoupon1Value;
    this.tvCoupon2Value = tvCoupon2Value;
    this.tvCoupon3Value = tvCoupon3Value;
    this.tvCouponDesc1 = tvCouponDesc1;
    this.tvCouponDesc2 = tvCouponDesc2;
    this.tvCouponDesc3 = tvCouponDesc3;
    this.tvDaibanDesc1 = tvDaibanDesc1;
    this.tvDaibanDesc2 = tvDaibanDesc2;
    this.tvDaibanName = tvDaibanName;
    this.tvDaibanSummary = tvDaibanSummary;
    this.tvDiscount1 = tvDiscount1;
    this.tvDiscount2 = tvDiscount2;
    this.tvDiscount3 = tvDiscount3;
    this.tvDiscountDesc1 = tvDiscountDesc1;
    this.tvDiscountDesc2 = tvDiscountDesc2;
    this.tvDiscountName = tvDiscountName;
    this.tvDiscountNum1 = tvDiscountNum1;
    this.tvDiscountNum2 = tvDiscountNum2;
    this.tvExpired = tvExpired;
    this.tvExpiredTime = tvExpiredTime;
    this.tvGuanliDesc1 = tvGuanliDesc1;
    this.tvGuanliDesc2 = tvGuanliDesc2;
    this.tvGuanliName = tvGuanliName;
    this.tvGuanliSummary = tvGuanliSummary;
    this.tvLiquanCoupon1Time = tvLiquanCoupon1Time;
    this.tvLiquanCoupon2Time = tvLiquanCoupon2Time;
    this.tvLiquanCoupon3Time = tvLiquanCoupon3Time;
    this.tvLiquanDesc1 = tvLiquanDesc1;
    this.tvLiquanDesc2 = tvLiquanDesc2;
    this.tvLiquanName = tvLiquanName;
    this.tvLiquanSummary = tvLiquanSummary;
    this.tvMangjianDesc1 = tvMangjianDesc1;
    this.tvMangjianDesc2 = tvMangjianDesc2;
    this.tvOpenRecord = tvOpenRecord;
    this.tvPrivacy = tvPrivacy;
    this.tvQuanyiCnt = tvQuanyiCnt;
    this.tvRmb1 = tvRmb1;
    this.tvRmb2 = tvRmb2;
    this.tvRmb3 = tvRmb3;
    this.tvSaveMoney = tvSaveMoney;
    this.tvShalongDesc1 = tvShalongDesc1;
    this.tvShalongDesc2 = tvShalongDesc2;
    this.tvYishuDesc1 = tvYishuDesc1;
    this.tvYishuDesc2 = tvYishuDesc2;
    this.tvYishuDesc3 = tvYishuDesc3;
    this.tvYishuName = tvYishuName;
    this.tvYishuSummary = tvYishuSummary;
  }

  /**
   * Returns the same FrameLayout passed to bind, with no lookup. For a binding made by inflate,
   * this is the view to pass to setContentView or to add to a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. The root gets no layout params from a parent and is not
   * attached, so the caller must add it to a window or container.
   */
  @NonNull
  public static ActivityVipOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called
   * directly on it. When attachToParent is false, parent may be null; if given, it only supplies
   * layout params to the inflated root.
   */
  @NonNull
  public static ActivityVipOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, even when the caller asked to attach. This keeps
    // root as the layout's own top view rather than the parent, which LayoutInflater would return
    // if it attached here.
    View root = inflater.inflate(R.layout.activity_vip_open, parent, false);
    // Attaching happens here instead of inside inflate. The view handed to bind is then the layout
    // root whether or not it was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Resolution and validation of every child ID happen in bind. A layout missing any required ID
    // throws from here after the view has already been created, and already added to parent if
    // attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains the required IDs, such as a view inflated elsewhere.
   * The view itself must be a FrameLayout because of the cast at construction.
   */
  @NonNull
  public static ActivityVipOpenBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each moment. After a break, it still names the first view
    // that was not found, which the code after the block turns into the error message.
    int id;
    // Labeled block used as an early exit. Any break jumps past the constructor call to the throw
    // at the end, so the method either returns a fully populated binding or throws, never a
    // partial one.
    missingId: {
      // The ID is assigned before each findViewById so the error path reports the right name.
      // Skipping this assignment for a new view would make a failure blame the previous ID.
      id = R.id.bt_daiban;
      // findViewById searches rootView and all its descendants and returns the first match. If the
      // same ID appears twice in the tree, only one of those views is bound.
      Button btDaiban = rootView.findViewById(id);
      // Checks happen in declaration order, so when several IDs are absent, only the first in this
      // sequence is reported.
      if (btDaiban == null) {
        break missingId;
      }

      id = R.id.bt_open_vip;
      Button btOpenVip = rootView.findViewById(id);
      if (btOpenVip == null) {
        break missingId;
      }

      id = R.id.bt_to_make;
      Button btToMake = rootView.findViewById(id);
      if (btToMake == null) {
        break missingId;
      }

      id = R.id.bt_use;
      Button btUse = rootView.findViewById(id);
      if (btUse == null) {
        break missingId;
      }

      id = R.id.bt_vip_open_bottom;
      LinearLayout btVipOpenBottom = rootView.findViewById(id);
      if (btVipOpenBottom == null) {
        break missingId;
      }

      id = R.id.iv_daiban;
      ImageView ivDaiban = rootView.findViewById(id);
      if (ivDaiban == null) {
        break missingId;
      }

      id = R.id.iv_guanli;
      ImageView ivGuanli = rootView.findViewById(id);
      if (ivGuanli == null) {
        break missingId;
      }

      id = R.id.iv_manjian;
      ImageView ivManjian = rootView.findViewById(id);
      if (ivManjian == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      ImageView ivMark = rootView.findViewById(id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.iv_shalong;
      ImageView ivShalong = rootView.findViewById(id);
      if (ivShalong == null) {
        break missingId;
      }

      id = R.id.iv_vip_tag;
      ImageView ivVipTag = rootView.findViewById(id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.iv_vip_user_image;
      // The typed local forces a cast of the found view. A layout element with this ID that is not
      // a CircleImageView fails with a ClassCastException here, not with the missing-view
      // exception.
      CircleImageView ivVipUserImage = rootView.findViewById(id);
      if (ivVipUserImage == null) {
        break missingId;
      }

      id = R.id.iv_yishu;
      ImageView ivYishu = rootView.findViewById(id);
      if (ivYishu == null) {
        break missingId;
      }

      id = R.id.ll_art;
      LinearLayout llArt = rootView.findViewById(id);
      if (llArt == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = rootView.findViewById(id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_daiban;
      LinearLayout llDaiban = rootView.findViewById(id);
      if (llDaiban == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = rootView.findViewById(id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_guanli;
      LinearLayout llGuanli = rootView.findViewById(id);
      if (llGuanli == null) {
        break missingId;
      }

      id = R.id.ll_have_vip_down;
      LinearLayout llHaveVipDown = rootView.findViewById(id);
      if (llHaveVipDown == null) {
        break missingId;
      }

      id = R.id.ll_have_vip_up;
      LinearLayout llHaveVipUp = rootView.findViewById(id);
      if (llHaveVipUp == null) {
        break missingId;
      }

      id = R.id.ll_hide;
      // Looked up as FrameLayout to match the field type. Changing the layout element to a
      // LinearLayout would need this local, the field and the constructor parameter changed
      // together.
      FrameLayout llHide = rootView.findViewById(id);
      if (llHide == null) {
        break missingId;
      }

      id = R.id.ll_liquan;
      LinearLayout llLiquan = rootView.findViewById(id);
      if (llLiquan == null) {
        break missingId;
      }

      id = R.id.ll_manjian;
      LinearLayout llManjian = rootView.findViewById(id);
      if (llManjian == null) {
        break missingId;
      }

      id = R.id.ll_mark;
      LinearLayout llMark = rootView.findViewById(id);
      if (llMark == null) {
        break missingId;
      }

      id = R.id.ll_shalong;
      LinearLayout llShalong = rootView.findViewById(id);
      if (llShalong == null) {
        break missingId;
      }

      id = R.id.ll_user_not_open;
      LinearLayout llUserNotOpen = rootView.findViewById(id);
      if (llUserNotOpen == null) {
        break missingId;
      }

      id = R.id.ll_vip_bg;
      LinearLayout llVipBg = rootView.findViewById(id);
      if (llVipBg == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      // The included title bar is first found as a plain View, because only its ID is required
      // here. Its children are resolved by the nested binding below.
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Binds the title subtree as its own binding. The lookups for the title bar's inner views
      // run inside TitleBarRightTextBinding.bind and are scoped to this subtree, not to rootView.
      TitleBarRightTextBinding binding_title = TitleBarRightTextBinding.bind(title);

      // Same pattern as title, with a distinct ID. Both title views must exist for bind to
      // succeed.
      id = R.id.title_hide;
      View titleHide = rootView.findViewById(id);
      if (titleHide == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates out of this method before the outer
      // constructor runs.
      TitleBarRightTextBinding binding_titleHide = TitleBarRightTextBinding.bind(titleHide);

      id = R.id.tv_amount_vip;
      MediumBoldTextView tvAmountVip = rootView.findViewById(id);
      if (tvAmountVip == null) {
        break missingId;
      }

      id = R.id.tv_available_liquan;
      // Looked up as a plain TextView to match its field. A MediumBoldTextView here would still
      // pass the cast, as long as MediumBoldTextView extends TextView.
      TextView tvAvailableLiquan = rootView.findViewById(id);
      if (tvAvailableLiquan == null) {
        break missingId;
      }

      id = R.id.tv_birday_coupon_rmb;
      MediumBoldTextView tvBirdayCouponRmb = rootView.findViewById(id);
      if (tvBirdayCouponRmb == null) {
        break missingId;
      }

      id = R.id.tv_birthday_coupon_desc;
      MediumBoldTextView tvBirthdayCouponDesc = rootView.findViewById(id);
      if (tvBirthdayCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_birthday_coupon_discount;
      MediumBoldTextView tvBirthdayCouponDiscount = rootView.findViewById(id);
      if (tvBirthdayCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tv_birthday_coupon_name;
      MediumBoldTextView tvBirthdayCouponName = rootView.findViewById(id);
      if (tvBirthdayCouponName == null) {
        break missingId;
      }

      id = R.id.tv_birthday_coupon_value;
      MediumBoldTextView tvBirthdayCouponValue = rootView.findViewById(id);
      if (tvBirthdayCouponValue == null) {
        break missingId;
      }

      id = R.id.tv_birthday_desc1;
      MediumBoldTextView tvBirthdayDesc1 = rootView.findViewById(id);
      if (tvBirthdayDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_birthday_summary;
      MediumBoldTextView tvBirthdaySummary = rootView.findViewById(id);
      if (tvBirthdaySummary == null) {
        break missingId;
      }

      id = R.id.tv_coupon1_value;
      MediumBoldTextView tvCoupon1Value = rootView.findViewById(id);
      if (tvCoupon1Value == null) {
        break missingId;
      }

      id = R.id.tv_coupon2_value;
      MediumBoldTextView tvCoupon2Value = rootView.findViewById(id);
      if (tvCoupon2Value == null) {
        break missingId;
      }

      id = R.id.tv_coupon3_value;
      MediumBoldTextView tvCoupon3Value = rootView.findViewById(id);
      if (tvCoupon3Value == null) {
        break missingId;
      }

      id = R.id.tv_coupon_desc1;
      MediumBoldTextView tvCouponDesc1 = rootView.findViewById(id);
      if (tvCouponDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_coupon_desc2;
      MediumBoldTextView tvCouponDesc2 = rootView.findViewById(id);
      if (tvCouponDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_coupon_desc3;
      MediumBoldTextView tvCouponDesc3 = rootView.findViewById(id);
      if (tvCouponDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_daiban_desc1;
      MediumBoldTextView tvDaibanDesc1 = rootView.findViewById(id);
      if (tvDaibanDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_daiban_desc2;
      MediumBoldTextView tvDaibanDesc2 = rootView.findViewById(id);
      if (tvDaibanDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_daiban_name;
      MediumBoldTextView tvDaibanName = rootView.findViewById(id);
      if (tvDaibanName == null) {
        break missingId;
      }

      id = R.id.tv_daiban_summary;
      MediumBoldTextView tvDaibanSummary = rootView.findViewById(id);
      if (tvDaibanSummary == null) {
        break missingId;
      }

      id = R.id.tv_discount_1;
      MediumBoldTextView tvDiscount1 = rootView.findViewById(id);
      if (tvDiscount1 == null) {
        break missingId;
      }

      id = R.id.tv_discount_2;
      MediumBoldTextView tvDiscount2 = rootView.findViewById(id);
      if (tvDiscount2 == null) {
        break missingId;
      }

      id = R.id.tv_discount_3;
      MediumBoldTextView tvDiscount3 = rootView.findViewById(id);
      if (tvDiscount3 == null) {
        break missingId;
      }

      id = R.id.tv_discount_desc1;
      MediumBoldTextView tvDiscountDesc1 = rootView.findViewById(id);
      if (tvDiscountDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_discount_desc2;
      MediumBoldTextView tvDiscountDesc2 = rootView.findViewById(id);
      if (tvDiscountDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_discount_name;
      MediumBoldTextView tvDiscountName = rootView.findViewById(id);
      if (tvDiscountName == null) {
        break missingId;
      }

      id = R.id.tv_discount_num1;
      MediumBoldTextView tvDiscountNum1 = rootView.findViewById(id);
      if (tvDiscountNum1 == null) {
        break missingId;
      }

      id = R.id.tv_discount_num2;
      MediumBoldTextView tvDiscountNum2 = rootView.findViewById(id);
      if (tvDiscountNum2 == null) {
        break missingId;
      }

      id = R.id.tv_expired;
      MediumBoldTextView tvExpired = rootView.findViewById(id);
      if (tvExpired == null) {
        break missingId;
      }

      id = R.id.tv_expired_time;
      // Another plain TextView lookup. Its failure is reported with the same missing-view message
      // as every other ID.
      TextView tvExpiredTime = rootView.findViewById(id);
      if (tvExpiredTime == null) {
        break missingId;
      }

      id = R.id.tv_guanli_desc1;
      MediumBoldTextView tvGuanliDesc1 = rootView.findViewById(id);
      if (tvGuanliDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_guanli_desc2;
      MediumBoldTextView tvGuanliDesc2 = rootView.findViewById(id);
      if (tvGuanliDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_guanli_name;
      MediumBoldTextView tvGuanliName = rootView.findViewById(id);
      if (tvGuanliName == null) {
        break missingId;
      }

      id = R.id.tv_guanli_summary;
      MediumBoldTextView tvGuanliSummary = rootView.findViewById(id);
      if (tvGuanliSummary == null) {
        break missingId;
      }

      id = R.id.tv_liquan_coupon1_time;
      MediumBoldTextView tvLiquanCoupon1Time = rootView.findViewById(id);
      if (tvLiquanCoupon1Time == null) {
        break missingId;
      }

      id = R.id.tv_liquan_coupon2_time;
      MediumBoldTextView tvLiquanCoupon2Time = rootView.findViewById(id);
      if (tvLiquanCoupon2Time == null) {
        break missingId;
      }

      id = R.id.tv_liquan_coupon3_time;
      MediumBoldTextView tvLiquanCoupon3Time = rootView.findViewById(id);
      if (tvLiquanCoupon3Time == null) {
        break missingId;
      }

      id = R.id.tv_liquan_desc1;
      MediumBoldTextView tvLiquanDesc1 = rootView.findViewById(id);
      if (tvLiquanDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_liquan_desc2;
      MediumBoldTextView tvLiquanDesc2 = rootView.findViewById(id);
      if (tvLiquanDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_liquan_name;
      MediumBoldTextView tvLiquanName = rootView.findViewById(id);
      if (tvLiquanName == null) {
        break missingId;
      }

      id = R.id.tv_liquan_summary;
      MediumBoldTextView tvLiquanSummary = rootView.findViewById(id);
      if (tvLiquanSummary == null) {
        break missingId;
      }

      id = R.id.tv_mangjian_desc1;
      MediumBoldTextView tvMangjianDesc1 = rootView.findViewById(id);
      if (tvMangjianDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_mangjian_desc2;
      MediumBoldTextView tvMangjianDesc2 = rootView.findViewById(id);
      if (tvMangjianDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_open_record;
      // tvOpenRecord and tvPrivacy are looked up as plain TextViews, like their fields.
      TextView tvOpenRecord = rootView.findViewById(id);
      if (tvOpenRecord == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_quanyi_cnt;
      MediumBoldTextView tvQuanyiCnt = rootView.findViewById(id);
      if (tvQuanyiCnt == null) {
        break missingId;
      }

      id = R.id.tv_rmb1;
      MediumBoldTextView tvRmb1 = rootView.findViewById(id);
      if (tvRmb1 == null) {
        break missingId;
      }

      id = R.id.tv_rmb2;
      MediumBoldTextView tvRmb2 = rootView.findViewById(id);
      if (tvRmb2 == null) {
        break missingId;
      }

      id = R.id.tv_rmb3;
      MediumBoldTextView tvRmb3 = rootView.findViewById(id);
      if (tvRmb3 == null) {
        break missingId;
      }

      id = R.id.tv_save_money;
      MediumBoldTextView tvSaveMoney = rootView.findViewById(id);
      if (tvSaveMoney == null) {
        break missingId;
      }

      id = R.id.tv_shalong_desc1;
      MediumBoldTextView tvShalongDesc1 = rootView.findViewById(id);
      if (tvShalongDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_shalong_desc2;
      MediumBoldTextView tvShalongDesc2 = rootView.findViewById(id);
      if (tvShalongDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_yishu_desc1;
      MediumBoldTextView tvYishuDesc1 = rootView.findViewById(id);
      if (tvYishuDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_yishu_desc2;
      MediumBoldTextView tvYishuDesc2 = rootView.findViewById(id);
      if (tvYishuDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_yishu_desc3;
      MediumBoldTextView tvYishuDesc3 = rootView.findViewById(id);
      if (tvYishuDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_yishu_name;
      MediumBoldTextView tvYishuName = rootView.findViewById(id);
      if (tvYishuName == null) {
        break missingId;
      }

      // Last lookup in the chain. Once it passes, every local is non-null, and the code falls
      // through to construction.
      id = R.id.tv_yishu_summary;
      MediumBoldTextView tvYishuSummary = rootView.findViewById(id);
      if (tvYishuSummary == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the bound root is a
      // FrameLayout. The argument list must follow the constructor's parameter order exactly.
      return new ActivityVipOpenBinding((FrameLayout) rootView, btDaiban, btOpenVip, btToMake,
          btUse, btVipOpenBottom, ivDaiban, ivGuanli, ivManjian, ivMark, ivShalong, ivVipTag,
          ivVipUserImage, ivYishu, llArt, llBirthday, llBtn, llDaiban, llDiscount, llGuanli,
          llHaveVipDown, llHaveVipUp, llHide, llLiquan, llManjian, llMark, llShalong, llUserNotOpen,
          llVipBg, scroll, binding_title, binding_titleHide, tvAmountVip, tvAvailableLiquan,
          tvBirdayCouponRmb, tvBirthdayCouponDesc, tvBirthdayCouponDiscount, tvBirthdayCouponName,
          tvBirthdayCouponValue, tvBirthdayDesc1, tvBirthdaySummary, tvCoupon1Value, tvCoupon2Value,
          tvCoupon3Value, tvCouponDesc1, tvCouponDesc2, tvCouponDesc3, tvDaibanDesc1,
          tvDaibanDesc2, tvDaibanName, tvDaibanSummary, tvDiscount1, tvDiscount2, tvDiscount3,
          tvDiscountDesc1, tvDiscountDesc2, tvDiscountName, tvDiscountNum1, tvDiscountNum2,
          tvExpired, tvExpiredTime, tvGuanliDesc1, tvGuanliDesc2, tvGuanliName, tvGuanliSummary,
          tvLiquanCoupon1Time, tvLiquanCoupon2Time, tvLiquanCoupon3Time, tvLiquanDesc1,
          tvLiquanDesc2, tvLiquanName, tvLiquanSummary, tvMangjianDesc1, tvMangjianDesc2,
          tvOpenRecord, tvPrivacy, tvQuanyiCnt, tvRmb1, tvRmb2, tvRmb3, tvSaveMoney,
          tvShalongDesc1, tvShalongDesc2, tvYishuDesc1, tvYishuDesc2, tvYishuDesc3, tvYishuName,
          tvYishuSummary);
    }
    // Turns the numeric ID kept in id into its resource name, for example a name ending in
    // tv_yishu_summary if that was the first missing view, so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to signal that a required view reference would have been
    // null. Callers that want to handle a layout without these views must catch it around bind or
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
