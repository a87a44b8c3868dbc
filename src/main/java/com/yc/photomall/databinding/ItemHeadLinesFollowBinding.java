/*
 * Binds the item_head_lines_follow layout: an avatar, two images, a FrameLayout, a plain View, two
 * MediumBoldTextViews and three TextViews under a LinearLayout root. Either inflate overload
 * creates the tree and defers to bind. bind resolves all ten ids in declaration order and calls
 * the private constructor only when every one is present. Otherwise it throws NullPointerException
 * naming the first missing id. All fields are final, so swapping any view means building a new
 * binding from a new or rebound tree.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.CircleImageView;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ItemHeadLinesFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final FrameLayout layoutPic;

  /**
   * Typed as plain View, so only View methods are available on it without a cast. Any class of
   * view with this id satisfies the lookup in bind.
   */
  @NonNull
  public final View tagLine;

  @NonNull
  public final MediumBoldTextView tvPhotographerName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TextView tvVisitCount;

  private ItemHeadLinesFollowBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivPlay, @NonNull ImageView ivThumb,
      @NonNull FrameLayout layoutPic, @NonNull View tagLine,
      @NonNull MediumBoldTextView tvPhotographerName, @NonNull TextView tvTag,
      @NonNull TextView tvTime, @NonNull MediumBoldTextView tvTitle,
      @NonNull TextView tvVisitCount) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPlay = ivPlay;
    this.ivThumb = ivThumb;
    this.layoutPic = layoutPic;
    this.tagLine = tagLine;
    this.tvPhotographerName = tvPhotographerName;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVisitCount = tvVisitCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadLinesFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadLinesFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The addView call below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_head_lines_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadLinesFollowBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // With ten lookups in sequence, the first failure wins. For example, if iv_avatar through
    // tag_line are found but tv_photographer_name is missing, id holds R.id.tv_photographer_name
    // at the break. Later missing ids such as tv_time would go unreported until that view is
    // restored.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.layout_pic;
      FrameLayout layoutPic = rootView.findViewById(id);
      if (layoutPic == null) {
        break missingId;
      }

      id = R.id.tag_line;
      View tagLine = rootView.findViewById(id);
      if (tagLine == null) {
        break missingId;
      }

      id = R.id.tv_photographer_name;
      MediumBoldTextView tvPhotographerName = rootView.findViewById(id);
      if (tvPhotographerName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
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

      // Reached only with all ten children non-null. The cast requires the root itself to be a
      // LinearLayout.
      return new ItemHeadLinesFollowBinding((LinearLayout) rootView, ivAvatar, ivPlay, ivThumb,
          layoutPic, tagLine, tvPhotographerName, tvTag, tvTime, tvTitle, tvVisitCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
