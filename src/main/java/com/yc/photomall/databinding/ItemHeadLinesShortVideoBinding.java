/*
 * Gives typed access to the five children of the item_head_lines_short_video layout: a play
 * button, a thumbnail, two count texts and a title. Construction always passes through bind,
 * whether the caller inflates fresh views with an inflate overload or binds an existing tree, so
 * every field refers to a found view. The root is a RelativeLayout, and getRoot hands back that
 * same view.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ItemHeadLinesShortVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private ItemHeadLinesShortVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnPlay, @NonNull ImageView ivThumb, @NonNull TextView tvLikeCount,
      @NonNull TextView tvPlayCount, @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.ivThumb = ivThumb;
    this.tvLikeCount = tvLikeCount;
    this.tvPlayCount = tvPlayCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching; the caller adds getRoot to a container itself.
   */
  @NonNull
  public static ItemHeadLinesShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadLinesShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; if it did, it would return parent instead of the layout
    // root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_head_lines_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadLinesShortVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // Lookups follow a fixed order, from btn_play to tv_title; if both iv_thumb and tv_title are
    // absent, the error names only iv_thumb because the search stops there.
    missingId: {
      id = R.id.btn_play;
      ImageView btnPlay = rootView.findViewById(R.id.btn_play);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(R.id.iv_thumb);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = rootView.findViewById(R.id.tv_like_count);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = rootView.findViewById(R.id.tv_play_count);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHeadLinesShortVideoBinding((RelativeLayout) rootView, btnPlay, ivThumb,
          tvLikeCount, tvPlayCount, tvTitle);
    }
    // The message holds the resource's full name, so a missing view is identified by name rather
    // than by its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
