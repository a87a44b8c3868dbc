/*
 * Wraps the item_head_lines_recommend_photographer layout, whose root is a LinearLayout, and
 * exposes its more button and the layoutContainer child group. inflate creates the views, and bind
 * checks both IDs before the private constructor stores them, so neither field is ever null.
 * getRoot returns the LinearLayout root for adding to a parent.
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

public final class ItemHeadLinesRecommendPhotographerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final LinearLayout layoutContainer;

  private ItemHeadLinesRecommendPhotographerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnMore, @NonNull LinearLayout layoutContainer) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is built unattached and without LayoutParams
   * from a parent.
   */
  @NonNull
  public static ItemHeadLinesRecommendPhotographerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadLinesRecommendPhotographerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the new root rather
    // than parent, and bind searches the right view.
    View root = inflater.inflate(R.layout.item_head_lines_recommend_photographer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadLinesRecommendPhotographerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_more;
      ImageView btnMore = rootView.findViewById(R.id.btn_more);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = rootView.findViewById(R.id.layout_container);
      if (layoutContainer == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemHeadLinesRecommendPhotographerBinding((LinearLayout) rootView, btnMore,
          layoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
