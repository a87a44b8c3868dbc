/*
 * Binds item_home_video_ranking: a LinearLayout root whose required children are an ImageView, a
 * ShadowLayout at layout_custom, a brief TextView, a SalePriceTextView for the counter price and a
 * MediumBoldTextView name. The two inflate overloads end in bind. bind searches for the five
 * children in field order and builds the holder only when every one is present. Otherwise it
 * throws a NullPointerException that names the first id it could not find.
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

import com.lihang.ShadowLayout;
import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;
import com.yc.photomall.widget.SalePriceTextView;

public final class ItemHomeVideoRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ShadowLayout layoutCustom;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final SalePriceTextView tvCounterPrice;

  @NonNull
  public final MediumBoldTextView tvName;

  private ItemHomeVideoRankingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContent, @NonNull ShadowLayout layoutCustom, @NonNull TextView tvBrief,
      @NonNull SalePriceTextView tvCounterPrice, @NonNull MediumBoldTextView tvName) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.layoutCustom = layoutCustom;
    this.tvBrief = tvBrief;
    this.tvCounterPrice = tvCounterPrice;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeVideoRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root's layout attributes from the
    // XML are not applied against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVideoRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_video_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVideoRankingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.layout_custom;
      ShadowLayout layoutCustom = rootView.findViewById(id);
      if (layoutCustom == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      TextView tvBrief = rootView.findViewById(id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_counter_price;
      // findViewById casts on assignment, so a view under tv_counter_price that is not a
      // SalePriceTextView throws ClassCastException here instead of reaching the null check.
      SalePriceTextView tvCounterPrice = rootView.findViewById(id);
      if (tvCounterPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MediumBoldTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found, so a root of
      // another type fails here and not earlier.
      return new ItemHomeVideoRankingBinding((LinearLayout) rootView, ivContent, layoutCustom,
          tvBrief, tvCounterPrice, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
