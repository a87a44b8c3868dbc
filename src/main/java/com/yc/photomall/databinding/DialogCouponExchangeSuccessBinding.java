/*
 * Binds the dialog_coupon_exchange_success layout, a LinearLayout root with three
 * MediumBoldTextView children: content, left and right. bind looks them up by ID in that order and
 * either returns a binding holding all three or throws a NullPointerException naming the first
 * missing one.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class DialogCouponExchangeSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBoldTextView tvContent;

  @NonNull
  public final MediumBoldTextView tvLeft;

  @NonNull
  public final MediumBoldTextView tvRight;

  private DialogCouponExchangeSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView tvContent, @NonNull MediumBoldTextView tvLeft,
      @NonNull MediumBoldTextView tvRight) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coupon_exchange_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponExchangeSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the exception
    // below, with id holding the ID that failed; a missing tv_left leaves id as R.id.tv_left, and
    // tv_right is never searched.
    missingId: {
      id = R.id.tv_content;
      MediumBoldTextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      MediumBoldTextView tvLeft = rootView.findViewById(R.id.tv_left);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      MediumBoldTextView tvRight = rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException.
      return new DialogCouponExchangeSuccessBinding((LinearLayout) rootView, tvContent, tvLeft,
          tvRight);
    }
    // The numeric id is turned into its resource name so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
