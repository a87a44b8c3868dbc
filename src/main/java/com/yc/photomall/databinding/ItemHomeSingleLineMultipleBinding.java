/*
 * Binds the item_home_single_line_multiple layout: a FrameLayout root that holds a ViewPager2 at
 * pager_banner and a TextView at tv_count. Both inflate paths lead to bind, which finds the two
 * views in a fixed order and then either builds the binding or throws, naming the missing id. The
 * public fields then give direct access to the views without further tree searches.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.yc.photomall.R;

public final class ItemHomeSingleLineMultipleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 pagerBanner;

  @NonNull
  public final TextView tvCount;

  private ItemHomeSingleLineMultipleBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 pagerBanner, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.pagerBanner = pagerBanner;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSingleLineMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSingleLineMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so that the root's layout params are resolved against it
    // while the root stays detached. Attaching happens afterwards through addView and only when
    // requested, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_single_line_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSingleLineMultipleBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.pager_banner;
      ViewPager2 pagerBanner = rootView.findViewById(id);
      if (pagerBanner == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      return new ItemHomeSingleLineMultipleBinding((FrameLayout) rootView, pagerBanner, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
