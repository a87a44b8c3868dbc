/*
 * Binds the item_goods_sub_vip layout: an ImageView, a SalePriceTextView and two
 * MediumBoldTextViews under a LinearLayout root. inflate creates the tree and passes it to bind.
 * bind checks iv_content, tv_counter_price, tv_name and tv_retail_price in that order, and either
 * returns the binding or throws naming the first id that was not found.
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

public final class ItemGoodsSubVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  /**
   * Unlike ItemGoodsSubSeckillBinding, this binding types tv_counter_price as SalePriceTextView
   * and the retail price as MediumBoldTextView. Code shared between the two item kinds therefore
   * cannot treat these fields as the same class.
   */
  @NonNull
  public final SalePriceTextView tvCounterPrice;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final MediumBoldTextView tvRetailPrice;

  private ItemGoodsSubVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContent,
      @NonNull SalePriceTextView tvCounterPrice, @NonNull MediumBoldTextView tvName,
      @NonNull MediumBoldTextView tvRetailPrice) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvCounterPrice = tvCounterPrice;
    this.tvName = tvName;
    this.tvRetailPrice = tvRetailPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsSubVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsSubVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent contributes layout params only. If attachToParent is true, the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_goods_sub_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsSubVipBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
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

      id = R.id.tv_retail_price;
      MediumBoldTextView tvRetailPrice = rootView.findViewById(id);
      if (tvRetailPrice == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The cast still requires the root view to be a
      // LinearLayout.
      return new ItemGoodsSubVipBinding((LinearLayout) rootView, ivContent, tvCounterPrice, tvName,
          tvRetailPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
