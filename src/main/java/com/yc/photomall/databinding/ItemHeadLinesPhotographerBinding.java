/*
 * Holds direct references to the six child views of the item_head_lines_photographer layout, so
 * callers read them as fields instead of searching the view tree. Both inflate overloads end in
 * bind, which resolves each child by ID before calling the private constructor, so an instance
 * never has a missing field. The layout root must be a RelativeLayout, and getRoot returns that
 * same view for placing in a list or screen.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.CircleImageView;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ItemHeadLinesPhotographerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MediumBoldTextView btnFollow;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final View tagLine;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final MediumBoldTextView tvPhotographerName;

  @NonNull
  public final TextView tvTag;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every child
   * was found.
   */
  private ItemHeadLinesPhotographerBinding(@NonNull RelativeLayout rootView,
      @NonNull MediumBoldTextView btnFollow, @NonNull CircleImageView ivAvatar,
      @NonNull View tagLine, @NonNull TextView tvFansCount,
      @NonNull MediumBoldTextView tvPhotographerName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.ivAvatar = ivAvatar;
    this.tagLine = tagLine;
    this.tvFansCount = tvFansCount;
    this.tvPhotographerName = tvPhotographerName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadLinesPhotographerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadLinesPhotographerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root; parent still shapes
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_head_lines_photographer, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order, and the first absent one ends the search; if
   * iv_avatar is missing, id holds R.id.iv_avatar and tag_line is never checked.
   */
  @NonNull
  public static ItemHeadLinesPhotographerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_follow;
      MediumBoldTextView btnFollow = rootView.findViewById(R.id.btn_follow);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tag_line;
      View tagLine = rootView.findViewById(R.id.tag_line);
      if (tagLine == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = rootView.findViewById(R.id.tv_fans_count);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_photographer_name;
      MediumBoldTextView tvPhotographerName = rootView.findViewById(R.id.tv_photographer_name);
      if (tvPhotographerName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(R.id.tv_tag);
      if (tvTag == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a root of another type fails with
      // ClassCastException only after all six children matched.
      return new ItemHeadLinesPhotographerBinding((RelativeLayout) rootView, btnFollow, ivAvatar,
          tagLine, tvFansCount, tvPhotographerName, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
