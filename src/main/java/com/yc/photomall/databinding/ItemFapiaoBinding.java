/*
 * Holds typed references to the views of the item_fapiao layout, whose root is a LinearLayout with
 * thirteen required views beneath it. The inflate methods create the view hierarchy and pass its
 * root to bind. bind finds each view by id in a fixed order. It returns a binding only if none is
 * missing, and otherwise throws a NullPointerException that names the first missing id. The
 * private constructor stores the references in final fields once.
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
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;
import com.yc.photomall.widget.SalePriceTextView;

public final class ItemFapiaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button, so the view with id bt_bottom1 must be a Button or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final Button btBottom1;

  @NonNull
  public final Button btBottom2;

  @NonNull
  public final LinearLayout llBts;

  @NonNull
  public final TextView tvCaizhi;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvPhone;

  /**
   * Typed as SalePriceTextView, so the view with id tv_price must be that class or a subclass.
   */
  @NonNull
  public final SalePriceTextView tvPrice;

  /**
   * Typed as MediumBoldTextView, so the view with id tv_status must be that class or a subclass.
   */
  @NonNull
  public final MediumBoldTextView tvStatus;

  @NonNull
  public final TextView tvTaitou;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only way to build one, and it passes only non-null views.
   */
  private ItemFapiaoBinding(@NonNull LinearLayout rootView, @NonNull Button btBottom1,
      @NonNull Button btBottom2, @NonNull LinearLayout llBts, @NonNull TextView tvCaizhi,
      @NonNull TextView tvCopy, @NonNull TextView tvEmail, @NonNull TextView tvId,
      @NonNull TextView tvPhone, @NonNull SalePriceTextView tvPrice,
      @NonNull MediumBoldTextView tvStatus, @NonNull TextView tvTaitou, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btBottom1 = btBottom1;
    this.btBottom2 = btBottom2;
    this.llBts = llBts;
    this.tvCaizhi = tvCaizhi;
    this.tvCopy = tvCopy;
    this.tvEmail = tvEmail;
    this.tvId = tvId;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTaitou = tvTaitou;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFapiaoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams come from a container and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFapiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root and parent only supplies its
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_fapiao, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFapiaoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Any failed lookup breaks to the shared throw after this block.
    missingId: {
      // id is set before each lookup. For example, if tv_email is missing, the five lookups before
      // it succeed, the break leaves id at R.id.tv_email, and the remaining seven are skipped.
      id = R.id.bt_bottom1;
      Button btBottom1 = rootView.findViewById(id);
      if (btBottom1 == null) {
        break missingId;
      }

      id = R.id.bt_bottom2;
      Button btBottom2 = rootView.findViewById(id);
      if (btBottom2 == null) {
        break missingId;
      }

      id = R.id.ll_bts;
      LinearLayout llBts = rootView.findViewById(id);
      if (llBts == null) {
        break missingId;
      }

      id = R.id.tv_caizhi;
      TextView tvCaizhi = rootView.findViewById(id);
      if (tvCaizhi == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_price;
      SalePriceTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      MediumBoldTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_taitou;
      TextView tvTaitou = rootView.findViewById(id);
      if (tvTaitou == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root must be a LinearLayout for this
      // cast.
      return new ItemFapiaoBinding((LinearLayout) rootView, btBottom1, btBottom2, llBts, tvCaizhi,
          tvCopy, tvEmail, tvId, tvPhone, tvPrice, tvStatus, tvTaitou, tvTime, tvType);
    }
    // Turns the failing id into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
