/*
 * Binds the item_head_lines_top_text_bottom_image layout: a LinearLayout root with title, author
 * and visit-count texts and a layoutPictures row holding three thumbnail images. bind finds all
 * seven children in order and stops at the first missing one, so only a full match reaches the
 * private constructor. The three thumbnails are separate fields, so code that fills them addresses
 * each one by name rather than by index.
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

public final class ItemHeadLinesTopTextBottomImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumb1;

  @NonNull
  public final ImageView ivThumb2;

  @NonNull
  public final ImageView ivThumb3;

  @NonNull
  public final LinearLayout layoutPictures;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TextView tvVisitCount;

  private ItemHeadLinesTopTextBottomImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivThumb1, @NonNull ImageView ivThumb2, @NonNull ImageView ivThumb3,
      @NonNull LinearLayout layoutPictures, @NonNull TextView tvAuthor,
      @NonNull MediumBoldTextView tvTitle, @NonNull TextView tvVisitCount) {
    this.rootView = rootView;
    this.ivThumb1 = ivThumb1;
    this.ivThumb2 = ivThumb2;
    this.ivThumb3 = ivThumb3;
    this.layoutPictures = layoutPictures;
    this.tvAuthor = tvAuthor;
    this.tvTitle = tvTitle;
    this.tvVisitCount = tvVisitCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadLinesTopTextBottomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadLinesTopTextBottomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams for the root, but attaching is left to the step below, so the
    // returned view is always the layout root.
    View root = inflater.inflate(R.layout.item_head_lines_top_text_bottom_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadLinesTopTextBottomImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // The three thumbnails are checked first, then their layoutPictures container; with seven
      // lookups, a missing tv_visit_count is found only after six successful searches.
      id = R.id.iv_thumb1;
      ImageView ivThumb1 = rootView.findViewById(R.id.iv_thumb1);
      if (ivThumb1 == null) {
        break missingId;
      }

      id = R.id.iv_thumb2;
      ImageView ivThumb2 = rootView.findViewById(R.id.iv_thumb2);
      if (ivThumb2 == null) {
        break missingId;
      }

      id = R.id.iv_thumb3;
      ImageView ivThumb3 = rootView.findViewById(R.id.iv_thumb3);
      if (ivThumb3 == null) {
        break missingId;
      }

      id = R.id.layout_pictures;
      LinearLayout layoutPictures = rootView.findViewById(R.id.layout_pictures);
      if (layoutPictures == null) {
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

      // rootView is cast to LinearLayout only here, so binding a tree whose root is another type
      // passes every lookup and then throws ClassCastException.
      return new ItemHeadLinesTopTextBottomImageBinding((LinearLayout) rootView, ivThumb1, ivThumb2,
          ivThumb3, layoutPictures, tvAuthor, tvTitle, tvVisitCount);
    }
    // getResourceName turns the int held in id into its package-qualified name; for example, it
    // names iv_thumb2 when only ivThumb1 was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
