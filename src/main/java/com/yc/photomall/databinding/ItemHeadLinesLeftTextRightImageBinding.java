/*
 * Binds the item_head_lines_left_text_right_image layout: an ImageView, two TextViews and a
 * MediumBoldTextView under a LinearLayout root. inflate builds the tree and passes it to bind,
 * which looks up iv_thumb, tv_author, tv_title and tv_visit_count in that order. bind returns a
 * binding only when all four exist. Otherwise it throws with the resource name of the first absent
 * id.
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

public final class ItemHeadLinesLeftTextRightImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TextView tvVisitCount;

  private ItemHeadLinesLeftTextRightImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivThumb, @NonNull TextView tvAuthor,
      @NonNull MediumBoldTextView tvTitle, @NonNull TextView tvVisitCount) {
    this.rootView = rootView;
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

  @NonNull
  public static ItemHeadLinesLeftTextRightImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadLinesLeftTextRightImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching. A true attachToParent then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_head_lines_left_text_right_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadLinesLeftTextRightImageBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A break here jumps to the throw with id unchanged. For example, a missing tv_author leaves
    // id at R.id.tv_author, and that name appears in the message.
    missingId: {
      id = R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_visit_count;
      TextView tvVisitCount = rootView.findViewById(id);
      if (tvVisitCount == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout. Otherwise ClassCastException is raised
      // despite all children being found.
      return new ItemHeadLinesLeftTextRightImageBinding((LinearLayout) rootView, ivThumb, tvAuthor,
          tvTitle, tvVisitCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
