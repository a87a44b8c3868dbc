/*
 * Binds the item_points_income_pay layout: a LinearLayout root with two bold texts and a plain
 * text view. Each inflate overload creates the tree and calls bind. bind resolves tv_amount,
 * tv_source and tv_time in that order, and returns the holder only when all three exist. Otherwise
 * it throws with the first missing view's resource name.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ItemPointsIncomePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBoldTextView tvAmount;

  @NonNull
  public final MediumBoldTextView tvSource;

  @NonNull
  public final TextView tvTime;

  private ItemPointsIncomePayBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView tvAmount, @NonNull MediumBoldTextView tvSource,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointsIncomePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointsIncomePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the item root; addView then attaches
    // it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_points_income_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointsIncomePayBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The assignment casts to MediumBoldTextView, so a view of another class with this ID throws
      // ClassCastException instead of the missing-view error.
      MediumBoldTextView tvAmount = rootView.findViewById(R.id.tv_amount);
      if (tvAmount == null) {
        id = R.id.tv_amount;
        break missingId;
      }

      MediumBoldTextView tvSource = rootView.findViewById(R.id.tv_source);
      if (tvSource == null) {
        id = R.id.tv_source;
        break missingId;
      }

      // tv_time only needs to be a TextView, unlike the two bold fields above.
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      // Every field is non-null at this point, since any failed lookup has already broken out.
      return new ItemPointsIncomePayBinding((LinearLayout) rootView, tvAmount, tvSource, tvTime);
    }
    // Example: with tv_amount and tv_time present but tv_source absent, id is R.id.tv_source, and
    // tv_time is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
