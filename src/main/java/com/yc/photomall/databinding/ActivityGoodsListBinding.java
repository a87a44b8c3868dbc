/*
 * Typed view holder for the activity_goods_list layout, a LinearLayout root with three icons, a
 * price row, a TabLayout, five text labels and a ViewPager2. inflate creates the tree from the
 * layout resource and passes the root to bind. bind resolves the eleven IDs in a fixed order and
 * stops at the first absent one. The finished instance only stores the references; nothing
 * connects tabLayout and viewPager here, so any pairing of tabs and pages is left to the caller.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ActivityGoodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Looked up separately from ivPrice and tvPrice, so callers can reach the row itself as well as
   * the icon and label by their own IDs.
   */
  @NonNull
  public final LinearLayout layoutPrice;

  /**
   * The TabLayout class from the Material components library; its ID must resolve to that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MediumBoldTextView tvHot;

  @NonNull
  public final MediumBoldTextView tvPrice;

  @NonNull
  public final MediumBoldTextView tvSales;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final MediumBoldTextView tvUpdate;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind is the only caller, and it calls only after all eleven lookups succeeded.
   */
  private ActivityGoodsListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivPrice, @NonNull ImageView ivSearch, @NonNull LinearLayout layoutPrice,
      @NonNull TabLayout tabLayout, @NonNull MediumBoldTextView tvHot,
      @NonNull MediumBoldTextView tvPrice, @NonNull MediumBoldTextView tvSales,
      @NonNull MediumBoldTextView tvTitle, @NonNull MediumBoldTextView tvUpdate,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPrice = ivPrice;
    this.ivSearch = ivSearch;
    this.layoutPrice = layoutPrice;
    this.tabLayout = tabLayout;
    this.tvHot = tvHot;
    this.tvPrice = tvPrice;
    this.tvSales = tvSales;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout params but never attached by the
    // inflater; attaching is the explicit addView below.
    View root = inflater.inflate(R.layout.activity_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups run in the same order as the fields, so with both iv_back and view_pager missing the
    // message names iv_back.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_price;
      ImageView ivPrice = rootView.findViewById(id);
      if (ivPrice == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = rootView.findViewById(id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      MediumBoldTextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      // The ID names of tv_price and iv_price differ only in prefix; each must match its own type,
      // text view or image view.
      id = R.id.tv_price;
      MediumBoldTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      MediumBoldTextView tvSales = rootView.findViewById(id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      MediumBoldTextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The final lookup. It is reached only when the ten earlier IDs were all found.
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The arguments must follow the constructor order. tvHot through tvUpdate share one type, so
      // a wrong order would compile and swap labels.
      return new ActivityGoodsListBinding((LinearLayout) rootView, ivBack, ivPrice, ivSearch,
          layoutPrice, tabLayout, tvHot, tvPrice, tvSales, tvTitle, tvUpdate, viewPager);
    }
    // id still holds the ID stored just before the failing lookup, so the message names exactly
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
