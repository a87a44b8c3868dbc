/*
 * Binds the dialog_copoun_give layout, whose FrameLayout root holds a cancel button, a close icon,
 * a LinearLayout and seven text views. inflate creates the tree and passes it to bind, which
 * resolves the ten children by ID in a fixed order and keeps them in final fields. If any lookup
 * returns null, bind stops there and throws a NullPointerException naming that ID; views after it
 * are never looked up.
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

public final class DialogCopounGiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llGive;

  /**
   * tvCouponAmount and tvCouponName use the custom MediumBoldTextView type, so a layout that
   * declares a different view class at these IDs fails with ClassCastException when the found view
   * is assigned in bind.
   */
  @NonNull
  public final MediumBoldTextView tvCouponAmount;

  @NonNull
  public final MediumBoldTextView tvCouponName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvTuihuan;

  @NonNull
  public final TextView tvValidTime;

  @NonNull
  public final TextView tvZhe;

  private DialogCopounGiveBinding(@NonNull FrameLayout rootView, @NonNull Button btCancel,
      @NonNull ImageView ivClose, @NonNull LinearLayout llGive,
      @NonNull MediumBoldTextView tvCouponAmount, @NonNull MediumBoldTextView tvCouponName,
      @NonNull TextView tvDesc, @NonNull TextView tvRmb, @NonNull TextView tvTuihuan,
      @NonNull TextView tvValidTime, @NonNull TextView tvZhe) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.ivClose = ivClose;
    this.llGive = llGive;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponName = tvCouponName;
    this.tvDesc = tvDesc;
    this.tvRmb = tvRmb;
    this.tvTuihuan = tvTuihuan;
    this.tvValidTime = tvValidTime;
    this.tvZhe = tvZhe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCopounGiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCopounGiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it by hand below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_copoun_give, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCopounGiveBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups fixes which ID is reported: if both tv_desc and tv_zhe are missing, id
    // holds R.id.tv_desc at the break, because the later assignments are never reached.
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = rootView.findViewById(R.id.bt_cancel);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_give;
      LinearLayout llGive = rootView.findViewById(R.id.ll_give);
      if (llGive == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      MediumBoldTextView tvCouponAmount = rootView.findViewById(R.id.tv_coupon_amount);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      MediumBoldTextView tvCouponName = rootView.findViewById(R.id.tv_coupon_name);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_rmb;
      TextView tvRmb = rootView.findViewById(R.id.tv_rmb);
      if (tvRmb == null) {
        break missingId;
      }

      id = R.id.tv_tuihuan;
      TextView tvTuihuan = rootView.findViewById(R.id.tv_tuihuan);
      if (tvTuihuan == null) {
        break missingId;
      }

      id = R.id.tv_valid_time;
      TextView tvValidTime = rootView.findViewById(R.id.tv_valid_time);
      if (tvValidTime == null) {
        break missingId;
      }

      id = R.id.tv_zhe;
      TextView tvZhe = rootView.findViewById(R.id.tv_zhe);
      if (tvZhe == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root must be a FrameLayout for the cast to
      // hold.
      return new DialogCopounGiveBinding((FrameLayout) rootView, btCancel, ivClose, llGive,
          tvCouponAmount, tvCouponName, tvDesc, tvRmb, tvTuihuan, tvValidTime, tvZhe);
    }
    // getResourceName turns the numeric ID into its package:id/name form and throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
