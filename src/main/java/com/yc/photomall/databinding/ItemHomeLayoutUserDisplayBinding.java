/*
 * Holds the views of the item_home_layout_user_display layout: a LinearLayout root with a
 * RecyclerView under rv_content and two texts under tv_disagree and tv_title. Both inflate
 * overloads end in bind, which resolves the three children by ID and builds the holder. A missing
 * child instead produces a NullPointerException naming the first ID not found.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ItemHomeLayoutUserDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only located here. Nothing in this class configures its layout manager or adapter.
   */
  @NonNull
  public final RecyclerView rvContent;

  /**
   * Required like the other children, so a layout without tv_disagree cannot be bound.
   */
  @NonNull
  public final MediumBoldTextView tvDisagree;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private ItemHomeLayoutUserDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull MediumBoldTextView tvDisagree,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvDisagree = tvDisagree;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLayoutUserDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLayoutUserDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation against the parent without attaching gives the root matching layout params. It is
    // attached only by the addView below, which throws when parent is null and attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_home_layout_user_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLayoutUserDisplayBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor with id still set to the
    // ID that failed. With only tv_title absent, the message names tv_title.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = (RecyclerView) rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      MediumBoldTextView tvDisagree = (MediumBoldTextView) rootView.findViewById(id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = (MediumBoldTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every child was found; the root must still be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ItemHomeLayoutUserDisplayBinding((LinearLayout) rootView, rvContent, tvDisagree,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
