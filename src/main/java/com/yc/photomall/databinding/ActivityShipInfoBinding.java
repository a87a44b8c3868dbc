/*
 * Wraps the views of the activity_ship_info layout in typed, final fields. Either inflate overload
 * turns the layout into a view tree and hands it to bind. bind checks each required id in turn and
 * builds the object only when all of them resolve, so every looked-up view it stores is non-null.
 * The title field holds a nested TitleBarBinding made from the view found under R.id.title, not
 * that view itself.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ActivityShipInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TitleBarBinding title;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final MediumBoldTextView tvOrderSn;

  @NonNull
  public final MediumBoldTextView tvShipCompany;

  private ActivityShipInfoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvContent,
      @NonNull TitleBarBinding title, @NonNull TextView tvCopy,
      @NonNull MediumBoldTextView tvOrderSn, @NonNull MediumBoldTextView tvShipCompany) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.title = title;
    this.tvCopy = tvCopy;
    this.tvOrderSn = tvOrderSn;
    this.tvShipCompany = tvShipCompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so parent only supplies layout parameters. Attaching happens
    // in the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ship_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShipInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = (RecyclerView) rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      id = R.id.tv_copy;
      TextView tvCopy = (TextView) rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_order_sn;
      MediumBoldTextView tvOrderSn = (MediumBoldTextView) rootView.findViewById(id);
      if (tvOrderSn == null) {
        break missingId;
      }

      id = R.id.tv_ship_company;
      MediumBoldTextView tvShipCompany = (MediumBoldTextView) rootView.findViewById(id);
      if (tvShipCompany == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-id message.
      return new ActivityShipInfoBinding((LinearLayout) rootView, rvContent, binding_title, tvCopy,
          tvOrderSn, tvShipCompany);
    }
    // id still holds the last id tried. If tv_copy and tv_order_sn are both absent, the break at
    // tv_copy leaves id = R.id.tv_copy, and the message ends in "id/tv_copy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
