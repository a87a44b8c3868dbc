/*
 * Binds the frag_short_video_detail layout: a FrameLayout containing a TextureView, a play button,
 * a loading view, author and follow controls, and text views for title, description, tag, date and
 * counts. inflate builds the tree, and bind looks up all fifteen views one after another, so one
 * binding gives typed access to the whole screen. If any lookup fails, bind stops at that point
 * and throws with the ID's resource name. Otherwise every field is set once in the constructor and
 * never changes.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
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
import com.yc.photomall.widget.viewstatus.MallLoadingView;

public final class FragShortVideoDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is typed as FrameLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MediumBoldTextView btnFollow;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Typed as TextureView, not TextView, so it offers a drawing surface through its SurfaceTexture
   * rather than text methods.
   */
  @NonNull
  public final TextureView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final MediumBoldTextView tvPhotographerName;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TextView tvVisitCount;

  @NonNull
  public final MallLoadingView viewLoading;

  private FragShortVideoDetailBinding(@NonNull FrameLayout rootView,
      @NonNull MediumBoldTextView btnFollow, @NonNull TextView btnMore, @NonNull ImageView btnPlay,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout layoutBottom,
      @NonNull TextureView tvContent, @NonNull TextView tvDate, @NonNull TextView tvDesc,
      @NonNull TextView tvLikeCount, @NonNull MediumBoldTextView tvPhotographerName,
      @NonNull TextView tvShareCount, @NonNull TextView tvTag, @NonNull MediumBoldTextView tvTitle,
      @NonNull TextView tvVisitCount, @NonNull MallLoadingView viewLoading) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.btnMore = btnMore;
    this.btnPlay = btnPlay;
    this.ivAvatar = ivAvatar;
    this.layoutBottom = layoutBottom;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvLikeCount = tvLikeCount;
    this.tvPhotographerName = tvPhotographerName;
    this.tvShareCount = tvShareCount;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvVisitCount = tvVisitCount;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragShortVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragShortVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the layout's root. When attachToParent is true, the addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_short_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragShortVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id still set to that lookup's ID,
    // so only the earliest missing view is reported: with tv_date and tv_tag both absent, the
    // message names tv_date.
    missingId: {
      id = R.id.btn_follow;
      MediumBoldTextView btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_more;
      TextView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The view with ID tv_content is fetched as a TextureView; a different class under that ID
      // fails at this assignment with ClassCastException.
      TextureView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_photographer_name;
      MediumBoldTextView tvPhotographerName = rootView.findViewById(id);
      if (tvPhotographerName == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      TextView tvShareCount = rootView.findViewById(id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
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

      id = R.id.view_loading;
      // view_loading is the last required view, so finding it means all fifteen lookups succeeded.
      MallLoadingView viewLoading = rootView.findViewById(id);
      if (viewLoading == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every view is found, so a wrong root type
      // surfaces as ClassCastException rather than a missing-ID message.
      return new FragShortVideoDetailBinding((FrameLayout) rootView, btnFollow, btnMore, btnPlay,
          ivAvatar, layoutBottom, tvContent, tvDate, tvDesc, tvLikeCount, tvPhotographerName,
          tvShareCount, tvTag, tvTitle, tvVisitCount, viewLoading);
    }
    // getResourceName converts the stored numeric ID to its package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
