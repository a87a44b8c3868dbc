/*
 * Binds the item_head_lines_video layout, a LinearLayout root holding a play icon, a thumbnail,
 * and author, title and visit-count texts. The inflate overloads create the tree and hand its root
 * to bind, and bind also serves views inflated elsewhere. After bind resolves all five children,
 * the private constructor stores them in final fields, so each later read is a field access with
 * no tree search.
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

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ItemHeadLinesVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TextView tvVisitCount;

  private ItemHeadLinesVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlay,
      @NonNull ImageView ivThumb, @NonNull TextView tvAuthor, @NonNull MediumBoldTextView tvTitle,
      @NonNull TextView tvVisitCount) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivThumb = ivThumb;
    this.tvAuthor = tvAuthor;
    this.tvTitle = tvTitle;
    this.tvVisitCount = tvVisitCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form gives the root no parent to take LayoutParams from and leaves it
   * detached.
   */
  @NonNull
  public static ItemHeadLinesVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadLinesVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_head_lines_video, parent, false);
    // Adding happens after inflation, so the root joins parent only when attachToParent is true,
    // and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadLinesVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so the break leaves id on the failing view;
      // if iv_play is missing, no later view is checked.
      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(R.id.iv_play);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(R.id.iv_thumb);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(R.id.tv_author);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_visit_count;
      TextView tvVisitCount = rootView.findViewById(R.id.tv_visit_count);
      if (tvVisitCount == null) {
        break missingId;
      }

      // All five lookups passed; the LinearLayout cast is the last check on rootView.
      return new ItemHeadLinesVideoBinding((LinearLayout) rootView, ivPlay, ivThumb, tvAuthor,
          tvTitle, tvVisitCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
