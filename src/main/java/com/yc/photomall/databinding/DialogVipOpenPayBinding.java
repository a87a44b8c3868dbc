/*
 * Binds the VIP payment dialog layout, whose root is a FrameLayout, to eight children: a submit
 * button, three images, two linear layouts and two text views. The inflate overloads inflate
 * R.layout.dialog_vip_open_pay and pass the tree to bind. bind looks up every required id in turn,
 * then builds the binding through the private constructor or throws a NullPointerException naming
 * the first id it could not find.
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

public final class DialogVipOpenPayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWeixin;

  @NonNull
  public final MediumBoldTextView tvPrice;

  @NonNull
  public final TextView tvPrivacy;

  private DialogVipOpenPayBinding(@NonNull FrameLayout rootView, @NonNull Button btSubmit,
      @NonNull ImageView ivAlipay, @NonNull ImageView ivClose, @NonNull ImageView ivWeixin,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llWeixin,
      @NonNull MediumBoldTextView tvPrice, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.ivAlipay = ivAlipay;
    this.ivClose = ivClose;
    this.ivWeixin = ivWeixin;
    this.llAlipay = llAlipay;
    this.llWeixin = llWeixin;
    this.tvPrice = tvPrice;
    this.tvPrivacy = tvPrivacy;
  }

  /**
   * Returns FrameLayout instead of View, so callers get the concrete root type. This depends on
   * bind's cast, which rejects any other root class.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipOpenPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipOpenPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent is handled by the explicit
    // addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.dialog_vip_open_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipOpenPayBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported. For example, with ll_alipay and tv_price
    // both missing, the break comes at ll_alipay, the fifth lookup, so the message names ll_alipay
    // and the last two lookups never run.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = rootView.findViewById(id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      ImageView ivWeixin = rootView.findViewById(id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = rootView.findViewById(id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout llWeixin = rootView.findViewById(id);
      if (llWeixin == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MediumBoldTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Constructor arguments are positional and several share a type: ivAlipay, ivClose and
      // ivWeixin are all ImageView, and llAlipay and llWeixin are both LinearLayout. Swapping two
      // of them still compiles but wires the wrong view to the field.
      return new DialogVipOpenPayBinding((FrameLayout) rootView, btSubmit, ivAlipay, ivClose,
          ivWeixin, llAlipay, llWeixin, tvPrice, tvPrivacy);
    }
    // The numeric id is turned into its package:type/name resource name so the exception shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
