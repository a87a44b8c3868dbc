/*
 * Binds the item_recharge layout: a FrameLayout root with an activity image, an inner LinearLayout
 * and two bold text views. The inflate overloads build the tree and pass its root to bind. bind
 * checks each of the four IDs in order and builds the holder only when all resolve. Otherwise it
 * throws naming the first ID not found.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final MediumBoldTextView tvAmount;

  @NonNull
  public final MediumBoldTextView tvShifu;

  private ItemRechargeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivActivity,
      @NonNull LinearLayout llBg, @NonNull MediumBoldTextView tvAmount,
      @NonNull MediumBoldTextView tvShifu) {
    this.rootView = rootView;
    this.ivActivity = ivActivity;
    this.llBg = llBg;
    this.tvAmount = tvAmount;
    this.tvShifu = tvShifu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root; addView attaches it afterwards,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      ImageView ivActivity = rootView.findViewById(R.id.iv_activity);
      if (ivActivity == null) {
        id = R.id.iv_activity;
        break missingId;
      }

      // The inner container is typed as LinearLayout, so a view of another class with ID ll_bg
      // throws ClassCastException on assignment.
      LinearLayout llBg = rootView.findViewById(R.id.ll_bg);
      if (llBg == null) {
        id = R.id.ll_bg;
        break missingId;
      }

      MediumBoldTextView tvAmount = rootView.findViewById(R.id.tv_amount);
      if (tvAmount == null) {
        id = R.id.tv_amount;
        break missingId;
      }

      MediumBoldTextView tvShifu = rootView.findViewById(R.id.tv_shifu);
      if (tvShifu == null) {
        id = R.id.tv_shifu;
        break missingId;
      }

      // The root itself must be a FrameLayout for this cast.
      return new ItemRechargeBinding((FrameLayout) rootView, ivActivity, llBg, tvAmount, tvShifu);
    }
    // Example: if iv_activity, ll_bg and tv_amount exist but tv_shifu does not, id is
    // R.id.tv_shifu and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
