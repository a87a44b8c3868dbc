/*
 * Holds typed references to the views of the item_goods_detail_set layout: a TextView, a
 * ViewPager2 and a ProgressBar under a LinearLayout root. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each child by id in a fixed order, then either
 * returns a new binding or throws an exception naming the first id it could not find. All fields
 * are final and set only in the private constructor, so a binding always refers to the one tree it
 * was built from.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.yc.photomall.R;

public final class ItemGoodsDetailSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ProgressBar viewPagerProgress;

  private ItemGoodsDetailSetBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMore,
      @NonNull ViewPager2 viewPager, @NonNull ProgressBar viewPagerProgress) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.viewPager = viewPager;
    this.viewPagerProgress = viewPagerProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDetailSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching the view, and the attachment happens on the next line instead. So parent must be
    // non-null whenever attachToParent is true, or addView is called on null.
    View root = inflater.inflate(R.layout.item_goods_detail_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailSetBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_more;
      TextView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_progress;
      ProgressBar viewPagerProgress = rootView.findViewById(id);
      if (viewPagerProgress == null) {
        break missingId;
      }

      return new ItemGoodsDetailSetBinding((LinearLayout) rootView, btnMore, viewPager,
          viewPagerProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
