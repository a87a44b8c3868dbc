/*
 * Binds the item_order_goods_info layout, a LinearLayout holding an image, three text views and a
 * price view, to final typed fields. inflate produces the view tree and delegates to bind; bind
 * resolves the five children in order by ID and constructs the binding only when every one exists,
 * otherwise it throws and names the first missing ID. Fields are set once in the private
 * constructor and never change.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.SalePriceTextView;

@SuppressWarnings("unused")
public final class ItemOrderGoodsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGoodsDetail;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final SalePriceTextView tvPrice;

  /**
   * Private, so the only way in is through bind, which guarantees every argument is non-null.
   */
  private ItemOrderGoodsInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGood,
      @NonNull TextView tvCount, @NonNull TextView tvGoodsDetail, @NonNull TextView tvGoodsName,
      @NonNull SalePriceTextView tvPrice) {
    this.rootView = rootView;
    this.ivGood = ivGood;
    this.tvCount = tvCount;
    this.tvGoodsDetail = tvGoodsDetail;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, not parent; the
    // optional addView afterwards attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_goods_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderGoodsInfoBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it holds the failing ID. Example: with
    // iv_good and tv_count present but tv_goods_detail absent, the thrown message names
    // tv_goods_detail.
    missingId: {
      id = R.id.iv_good;
      ImageView ivGood = rootView.findViewById(id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail;
      TextView tvGoodsDetail = rootView.findViewById(id);
      if (tvGoodsDetail == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      SalePriceTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemOrderGoodsInfoBinding((LinearLayout) rootView, ivGood, tvCount, tvGoodsDetail,
          tvGoodsName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
