/*
 * Turns the item_open_card_record layout into an object with one final field per required view: a
 * status image, a status container and four text views. Both inflate overloads end in bind, which
 * checks six IDs in order and either returns a complete binding or throws for the first ID it
 * cannot find. Because the constructor is private, a binding is always fully populated; there is
 * no partially bound state.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

@SuppressWarnings("unused")
public final class ItemOpenCardRecordBinding implements ViewBinding {
  /**
   * Is the same view object that bind received, cast to LinearLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final MediumBoldTextView tvAmount;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final MediumBoldTextView tvPaidTime;

  @NonNull
  public final MediumBoldTextView tvValidTime;

  private ItemOpenCardRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llStatus, @NonNull MediumBoldTextView tvAmount,
      @NonNull MediumBoldTextView tvName, @NonNull MediumBoldTextView tvPaidTime,
      @NonNull MediumBoldTextView tvValidTime) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llStatus = llStatus;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvPaidTime = tvPaidTime;
    this.tvValidTime = tvValidTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenCardRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenCardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind needs; if attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_open_card_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenCardRecordBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    // Lookups run in the order iv_status, ll_status, tv_amount, tv_name, tv_paid_time,
    // tv_valid_time; id tracks the current one, so a break leaves the first missing ID there. For
    // example, a layout lacking tv_name and tv_valid_time reports only tv_name.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      MediumBoldTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MediumBoldTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_paid_time;
      MediumBoldTextView tvPaidTime = rootView.findViewById(id);
      if (tvPaidTime == null) {
        break missingId;
      }

      id = R.id.tv_valid_time;
      MediumBoldTextView tvValidTime = rootView.findViewById(id);
      if (tvValidTime == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's top view is of another
      // type.
      return new ItemOpenCardRecordBinding((LinearLayout) rootView, ivStatus, llStatus, tvAmount,
          tvName, tvPaidTime, tvValidTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with the resource
    // name of the failing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
