/*
 * Binds the item_goods_for_settlement layout: an EditText, three ImageViews, two TextViews and a
 * SalePriceTextView inside a LinearLayout root. The inflate overloads create the tree and bind
 * resolves each child by id, in the order the fields are declared. A binding is built only once
 * every lookup has succeeded. Otherwise bind throws NullPointerException naming the first absent
 * id, so callers never receive a binding with null fields.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.SalePriceTextView;

public final class ItemGoodsForSettlementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final TextView tvGoodsDetail;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final SalePriceTextView tvSalePrice;

  private ItemGoodsForSettlementBinding(@NonNull LinearLayout rootView, @NonNull EditText etCount,
      @NonNull ImageView ivAdd, @NonNull ImageView ivGood, @NonNull ImageView ivSub,
      @NonNull TextView tvGoodsDetail, @NonNull TextView tvGoodsName,
      @NonNull SalePriceTextView tvSalePrice) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.ivAdd = ivAdd;
    this.ivGood = ivGood;
    this.ivSub = ivSub;
    this.tvGoodsDetail = tvGoodsDetail;
    this.tvGoodsName = tvGoodsName;
    this.tvSalePrice = tvSalePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsForSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsForSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the view. When attachToParent is true,
    // the addView call below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_for_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsForSettlementBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Any break skips the constructor and lands on the throw, with id still holding the lookup
    // that failed. For example, if et_count and iv_add are found but iv_good is not, id equals
    // R.id.iv_good and the message carries that name, even when later ids are missing too.
    missingId: {
      id = R.id.et_count;
      EditText etCount = rootView.findViewById(id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_good;
      ImageView ivGood = rootView.findViewById(id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      ImageView ivSub = rootView.findViewById(id);
      if (ivSub == null) {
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

      id = R.id.tv_sale_price;
      // findViewById's result is cast to SalePriceTextView when it is assigned here. A view with
      // this id but a different class would therefore raise ClassCastException, not the
      // missing-view exception.
      SalePriceTextView tvSalePrice = rootView.findViewById(id);
      if (tvSalePrice == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout. A root of another class fails here with
      // ClassCastException even though every child was found.
      return new ItemGoodsForSettlementBinding((LinearLayout) rootView, etCount, ivAdd, ivGood,
          ivSub, tvGoodsDetail, tvGoodsName, tvSalePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
