/*
 * Binds the item_home_row_line_multiple layout: a LinearLayout root with two Banner pagers,
 * pager_left and pager_right, and two TextViews, tv_count_left and tv_count_right. bind fetches
 * the four in that order and throws naming the first missing id; the inflate overloads create the
 * tree and pass it on. ItemHomeOperationRowLineMultipleBinding uses the same ids and types with a
 * different layout resource.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.youth.banner.Banner;

public final class ItemHomeRowLineMultipleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and set once in the constructor, so if the view is later replaced in the tree, this
   * field still points at the old one.
   */
  @NonNull
  public final Banner pagerLeft;

  @NonNull
  public final Banner pagerRight;

  @NonNull
  public final TextView tvCountLeft;

  @NonNull
  public final TextView tvCountRight;

  private ItemHomeRowLineMultipleBinding(@NonNull LinearLayout rootView, @NonNull Banner pagerLeft,
      @NonNull Banner pagerRight, @NonNull TextView tvCountLeft, @NonNull TextView tvCountRight) {
    this.rootView = rootView;
    this.pagerLeft = pagerLeft;
    this.pagerRight = pagerRight;
    this.tvCountLeft = tvCountLeft;
    this.tvCountRight = tvCountRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRowLineMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent here means the root's layout params are not built from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRowLineMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_row_line_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRowLineMultipleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A missing tv_count_right is detected only after the other three lookups succeed; any earlier
    // gap is reported first.
    missingId: {
      id = R.id.pager_left;
      Banner pagerLeft = rootView.findViewById(id);
      if (pagerLeft == null) {
        break missingId;
      }

      id = R.id.pager_right;
      Banner pagerRight = rootView.findViewById(id);
      if (pagerRight == null) {
        break missingId;
      }

      id = R.id.tv_count_left;
      TextView tvCountLeft = rootView.findViewById(id);
      if (tvCountLeft == null) {
        break missingId;
      }

      id = R.id.tv_count_right;
      TextView tvCountRight = rootView.findViewById(id);
      if (tvCountRight == null) {
        break missingId;
      }

      return new ItemHomeRowLineMultipleBinding((LinearLayout) rootView, pagerLeft, pagerRight,
          tvCountLeft, tvCountRight);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
