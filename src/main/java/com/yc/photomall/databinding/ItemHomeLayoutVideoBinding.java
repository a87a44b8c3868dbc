/*
 * Binds the item_home_layout_video layout: a LinearLayout root holding two images under btn_play
 * and iv_content and a title text under tv_title. inflate builds the tree and delegates to bind,
 * which finds the three children in order and returns the holder. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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
import com.yc.photomall.widget.MediumBoldTextView;

public final class ItemHomeLayoutVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView despite the button-style name; bind casts the view under btn_play to ImageView
   * and fails if it is another class.
   */
  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private ItemHomeLayoutVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnPlay,
      @NonNull ImageView ivContent, @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.ivContent = ivContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLayoutVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLayoutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, and attachment happens only through the
    // explicit addView. Passing attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_layout_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLayoutVideoBinding bind(@NonNull View rootView) {
    int id;
    // btn_play is checked first and tv_title last. Since id is reassigned before each lookup, the
    // error path always reports the ID whose lookup returned null.
    missingId: {
      id = R.id.btn_play;
      ImageView btnPlay = (ImageView) rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = (ImageView) rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = (MediumBoldTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must be a LinearLayout for the cast.
      return new ItemHomeLayoutVideoBinding((LinearLayout) rootView, btnPlay, ivContent, tvTitle);
    }
    // The numeric ID is turned into its package:type/entry resource name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
