/*
 * Binds the activity_head_lines_video_detail layout: a JzvdStd player, three count text views, and
 * two includes for the refresh area and the white app bar, each exposed as its own binding. bind
 * resolves the six ids in a fixed order and wraps each include with that binding's bind. inflate
 * feeds freshly inflated views into bind.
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

import cn.jzvd.JzvdStd;

import com.yc.photomall.R;

public final class ActivityHeadLinesVideoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JzvdStd jzVideoView;

  /**
   * layoutRefresh and layoutTitle are nested bindings, so the views inside them are reached
   * through these objects, not through fields here.
   */
  @NonNull
  public final LayoutRefreshBinding layoutRefresh;

  @NonNull
  public final IncludeAppBarWhiteBinding layoutTitle;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvVisitCount;

  private ActivityHeadLinesVideoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull JzvdStd jzVideoView, @NonNull LayoutRefreshBinding layoutRefresh,
      @NonNull IncludeAppBarWhiteBinding layoutTitle, @NonNull TextView tvLikeCount,
      @NonNull TextView tvShareCount, @NonNull TextView tvVisitCount) {
    this.rootView = rootView;
    this.jzVideoView = jzVideoView;
    this.layoutRefresh = layoutRefresh;
    this.layoutTitle = layoutTitle;
    this.tvLikeCount = tvLikeCount;
    this.tvShareCount = tvShareCount;
    this.tvVisitCount = tvVisitCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadLinesVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadLinesVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not the parent, comes back. A true attachToParent is
    // honoured with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_head_lines_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadLinesVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.jz_video_view;
      JzvdStd jzVideoView = rootView.findViewById(id);
      if (jzVideoView == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      // Fetched as a plain View because only the include's root must exist at this level.
      // LayoutRefreshBinding.bind then checks its inner views and may throw its own missing-view
      // error.
      View layoutRefresh = rootView.findViewById(id);
      if (layoutRefresh == null) {
        break missingId;
      }
      LayoutRefreshBinding binding_layoutRefresh = LayoutRefreshBinding.bind(layoutRefresh);

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // A missing view inside the app bar include is reported by IncludeAppBarWhiteBinding.bind,
      // not by the message at the end of this method.
      IncludeAppBarWhiteBinding binding_layoutTitle = IncludeAppBarWhiteBinding.bind(layoutTitle);

      id = R.id.tv_like_count;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      TextView tvShareCount = rootView.findViewById(id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.tv_visit_count;
      TextView tvVisitCount = rootView.findViewById(id);
      if (tvVisitCount == null) {
        break missingId;
      }

      // Runs only after all six lookups pass. The root is cast to LinearLayout.
      return new ActivityHeadLinesVideoDetailBinding((LinearLayout) rootView, jzVideoView,
          binding_layoutRefresh, binding_layoutTitle, tvLikeCount, tvShareCount, tvVisitCount);
    }
    // id names whichever lookup failed first. A missing tv_share_count, for example, means the
    // like count was found and tv_visit_count was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
