/*
 * Binds the item_goods_sub_seckill layout: an ImageView, a DeleteLinedTextView, a
 * MediumBoldTextView and a SalePriceTextView under a LinearLayout root. The inflate overloads
 * create the tree and defer to bind. bind resolves the four ids in declaration order and
 * constructs the binding only when all are present. Otherwise it throws NullPointerException
 * carrying the resource name of the first missing id.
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
import com.yc.photomall.widget.DeleteLinedTextView;
import com.yc.photomall.widget.MediumBoldTextView;
import com.yc.photomall.widget.SalePriceTextView;

public final class ItemGoodsSubSeckillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final DeleteLinedTextView tvCounterPrice;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final SalePriceTextView tvRetailRice;

  private ItemGoodsSubSeckillBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContent,
      @NonNull DeleteLinedTextView tvCounterPrice, @NonNull MediumBoldTextView tvName,
      @NonNull SalePriceTextView tvRetailRice) {
    this.rootView = rootView;
    this.ivContent = ivContent;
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
  public static ItemGoodsSubSeckillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsSubSeckillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here. Attaching is done separately below and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_goods_sub_seckill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsSubSeckillBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_counter_price;
      // The same tv_counter_price id is bound as DeleteLinedTextView here but as SalePriceTextView
      // in ItemGoodsSubVipBinding. Each field's type follows its own layout, and a mismatch raises
      // ClassCastException on this assignment.
      DeleteLinedTextView tvCounterPrice = rootView.findViewById(id);
      if (tvCounterPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MediumBoldTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_retail_rice;
      SalePriceTextView tvRetailRice = rootView.findViewById(id);
      if (tvRetailRice == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. The binding then keeps that root
      // for getRoot.
      return new ItemGoodsSubSeckillBinding((LinearLayout) rootView, ivContent, tvCounterPrice,
          tvName, tvRetailRice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
