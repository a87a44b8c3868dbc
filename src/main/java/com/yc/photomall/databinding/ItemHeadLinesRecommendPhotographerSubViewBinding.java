/*
 * Binds the item_head_lines_recommend_photographer_sub_view layout, a LinearLayout holding an
 * avatar image and a name text. inflate builds the tree and passes its root to bind, which finds
 * iv_avatar and then tv_name. bind throws on the first one that is absent and otherwise stores
 * both in a new instance. The fields are final, so one binding stays tied to the views of the
 * single tree it was made from.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.CircleImageView;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ItemHeadLinesRecommendPhotographerSubViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final MediumBoldTextView tvName;

  private ItemHeadLinesRecommendPhotographerSubViewBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull MediumBoldTextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadLinesRecommendPhotographerSubViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadLinesRecommendPhotographerSubViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root receive LayoutParams of parent's
    // type; adding it to parent is then a separate step.
    View root = inflater.inflate(R.layout.item_head_lines_recommend_photographer_sub_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadLinesRecommendPhotographerSubViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names exactly the view that was
      // not found, for example R.id.tv_name when only the avatar exists.
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MediumBoldTextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHeadLinesRecommendPhotographerSubViewBinding((LinearLayout) rootView, ivAvatar,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
