/*
 * Binds the item_home_operation_single_line_multiple layout, a FrameLayout root holding a
 * ViewPager2 and a TextView. bind finds pager_banner, then tv_count, and either returns the
 * binding or throws naming the first id it could not find. Both inflate overloads end in that same
 * check.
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

public final class ItemHomeOperationSingleLineMultipleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ViewPager2, whereas the two row-line bindings use Banner for their pagers.
   */
  @NonNull
  public final ViewPager2 pagerBanner;

  @NonNull
  public final TextView tvCount;

  private ItemHomeOperationSingleLineMultipleBinding(@NonNull FrameLayout rootView,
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
  public static ItemHomeOperationSingleLineMultipleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-based layout params until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeOperationSingleLineMultipleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_operation_single_line_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeOperationSingleLineMultipleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With pager_banner present and tv_count absent, id ends at tv_count, and the exception reads
    // "Missing required view with ID: " followed by that id's resource name.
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

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemHomeOperationSingleLineMultipleBinding((FrameLayout) rootView, pagerBanner,
          tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
