/*
 * Binds the item_home_ranking layout, whose root is a ShadowLayout, to nine child views: an image,
 * a second ShadowLayout, a TableRow and six text views. bind resolves them in the order the fields
 * are declared and throws on the first missing id, so an instance exists only when all nine were
 * found. Both inflate overloads end in bind, and getRoot returns the root typed as ShadowLayout.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.yc.photomall.R;
import com.yc.photomall.widget.DeleteLinedTextView;
import com.yc.photomall.widget.MediumBoldTextView;
import com.yc.photomall.widget.SalePriceTextView;

public final class ItemHomeRankingBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivContent;

  /**
   * Looked up by layout_vip_price, separately from rootView, which is the ShadowLayout that bind
   * receives.
   */
  @NonNull
  public final ShadowLayout layoutVipPrice;

  @NonNull
  public final TableRow rowSeckillPrice;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final SalePriceTextView tvCounterPrice;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final DeleteLinedTextView tvOriginPrice;

  /**
   * tvRetailPrice and tvRetailRice are separate views with their own ids, tv_retail_price and
   * tv_retail_rice, and have different types.
   */
  @NonNull
  public final MediumBoldTextView tvRetailPrice;

  @NonNull
  public final SalePriceTextView tvRetailRice;

  /**
   * Parameters follow the lookup order in bind, and all ten arguments arrive non-null.
   */
  private ItemHomeRankingBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivContent,
      @NonNull ShadowLayout layoutVipPrice, @NonNull TableRow rowSeckillPrice,
      @NonNull TextView tvBrief, @NonNull SalePriceTextView tvCounterPrice,
      @NonNull MediumBoldTextView tvName, @NonNull DeleteLinedTextView tvOriginPrice,
      @NonNull MediumBoldTextView tvRetailPrice, @NonNull SalePriceTextView tvRetailRice) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.layoutVipPrice = layoutVipPrice;
    this.rowSeckillPrice = rowSeckillPrice;
    this.tvBrief = tvBrief;
    this.tvCounterPrice = tvCounterPrice;
    this.tvName = tvName;
    this.tvOriginPrice = tvOriginPrice;
    this.tvRetailPrice = tvRetailPrice;
    this.tvRetailRice = tvRetailRice;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent feeds layout params only; addView below does any attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRankingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Nine lookups run in declaration order. If tv_brief and tv_name were both absent, tv_brief
    // would be reported first, and tv_name would surface only once tv_brief was restored.
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.layout_vip_price;
      ShadowLayout layoutVipPrice = rootView.findViewById(id);
      if (layoutVipPrice == null) {
        break missingId;
      }

      id = R.id.row_seckill_price;
      TableRow rowSeckillPrice = rootView.findViewById(id);
      if (rowSeckillPrice == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      TextView tvBrief = rootView.findViewById(id);
      if (tvBrief == null) {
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

      id = R.id.tv_origin_price;
      // findViewById returns whatever view has this id; assigning it to a typed local makes a view
      // of an incompatible class fail with ClassCastException here rather than later.
      DeleteLinedTextView tvOriginPrice = rootView.findViewById(id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_retail_price;
      MediumBoldTextView tvRetailPrice = rootView.findViewById(id);
      if (tvRetailPrice == null) {
        break missingId;
      }

      id = R.id.tv_retail_rice;
      SalePriceTextView tvRetailRice = rootView.findViewById(id);
      if (tvRetailRice == null) {
        break missingId;
      }

      // The ShadowLayout cast comes last, after every child has been checked.
      return new ItemHomeRankingBinding((ShadowLayout) rootView, ivContent, layoutVipPrice,
          rowSeckillPrice, tvBrief, tvCounterPrice, tvName, tvOriginPrice, tvRetailPrice,
          tvRetailRice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
