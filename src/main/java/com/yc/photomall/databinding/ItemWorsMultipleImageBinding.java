/*
 * Gives typed access to the item_wors_multiple_image layout: a LinearLayout root with a content
 * image, a layoutSeckill container, a bold name and two SalePriceTextView price fields. The
 * inflate overloads create the tree and bind resolves the five children by id in a fixed order.
 * The first child not found stops binding and its resource name goes into the thrown exception.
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
import com.yc.photomall.widget.SalePriceTextView;

public final class ItemWorsMultipleImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final LinearLayout layoutSeckill;

  /**
   * tvCounterPrice and tvRetailRice share the SalePriceTextView type and differ only by id.
   */
  @NonNull
  public final SalePriceTextView tvCounterPrice;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final SalePriceTextView tvRetailRice;

  private ItemWorsMultipleImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContent, @NonNull LinearLayout layoutSeckill,
      @NonNull SalePriceTextView tvCounterPrice, @NonNull MediumBoldTextView tvName,
      @NonNull SalePriceTextView tvRetailRice) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.layoutSeckill = layoutSeckill;
    this.tvCounterPrice = tvCounterPrice;
    this.tvName = tvName;
    this.tvRetailRice = tvRetailRice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorsMultipleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorsMultipleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent; the addView below is the only attach step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_wors_multiple_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorsMultipleImageBinding bind(@NonNull View rootView) {
    // id tracks the current lookup: if tv_counter_price is absent, iv_content and layout_seckill
    // have been found, the block exits with id still on tv_counter_price, and tv_name and
    // tv_retail_rice are never searched.
    int id;
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.layout_seckill;
      LinearLayout layoutSeckill = rootView.findViewById(id);
      if (layoutSeckill == null) {
        break missingId;
      }

      id = R.id.tv_counter_price;
      SalePriceTextView tvCounterPrice = rootView.findViewById(id);
      if (tvCounterPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MediumBoldTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_retail_rice;
      // The last lookup; reaching the return below means all five children exist with the assigned
      // types.
      SalePriceTextView tvRetailRice = rootView.findViewById(id);
      if (tvRetailRice == null) {
        break missingId;
      }

      return new ItemWorsMultipleImageBinding((LinearLayout) rootView, ivContent, layoutSeckill,
          tvCounterPrice, tvName, tvRetailRice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
