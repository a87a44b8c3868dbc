/*
 * Binds the item_head_lines_video_detail_header layout, the largest here with nine children:
 * follow and more buttons, an avatar, a tag line view, and description, fan-count, name, tag and
 * title texts. bind finds them one at a time and throws on the first missing ID, naming it by
 * resource name. Only when all nine exist does the private constructor run. btnMore is typed as a
 * TextView and tagLine as a plain View, so callers get only those types' methods.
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
import com.yc.photomall.widget.CircleImageView;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ItemHeadLinesVideoDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBoldTextView btnFollow;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final View tagLine;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final MediumBoldTextView tvPhotographerName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Private, with ten parameters in the same order that bind passes them; every value has already
   * been found non-null.
   */
  private ItemHeadLinesVideoDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView btnFollow, @NonNull TextView btnMore,
      @NonNull CircleImageView ivAvatar, @NonNull View tagLine, @NonNull TextView tvDesc,
      @NonNull TextView tvFansCount, @NonNull MediumBoldTextView tvPhotographerName,
      @NonNull TextView tvTag, @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.btnMore = btnMore;
    this.ivAvatar = ivAvatar;
    this.tagLine = tagLine;
    this.tvDesc = tvDesc;
    this.tvFansCount = tvFansCount;
    this.tvPhotographerName = tvPhotographerName;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates to the three-argument form with no parent, so the root is neither attached nor given
   * LayoutParams from a parent.
   */
  @NonNull
  public static ItemHeadLinesVideoDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadLinesVideoDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent is, because inflating with true would
    // return parent, not the header's root.
    View root = inflater.inflate(R.layout.item_head_lines_video_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadLinesVideoDetailHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // Nine lookups run in this fixed order; if btn_more is the only absent view, id ends as
      // R.id.btn_more and the seven views after it are never searched.
      id = R.id.btn_follow;
      MediumBoldTextView btnFollow = rootView.findViewById(R.id.btn_follow);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_more;
      TextView btnMore = rootView.findViewById(R.id.btn_more);
      if (btnMore == null) {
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

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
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

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException after
      // all nine lookups have succeeded.
      return new ItemHeadLinesVideoDetailHeaderBinding((LinearLayout) rootView, btnFollow, btnMore,
          ivAvatar, tagLine, tvDesc, tvFansCount, tvPhotographerName, tvTag, tvTitle);
    }
    // The thrown NullPointerException carries the full resource name of the single view that
    // stopped the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
