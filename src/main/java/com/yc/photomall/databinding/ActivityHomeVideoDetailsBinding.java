/*
 * Resolves the four views with ids in activity_home_video_details under a FrameLayout root: a back
 * image, a JzvdStd player, a BannerIndicatorView and a ViewPager2. inflate creates the tree and
 * bind checks each id in turn. bind builds the instance only once all four are present, and
 * otherwise throws with the first missing id's resource name.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.jzvd.JzvdStd;

import com.yc.photomall.R;
import com.yc.photomall.widget.viewindicator.BannerIndicatorView;

public final class ActivityHomeVideoDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final JzvdStd jzVideoView;

  /**
   * Typed as BannerIndicatorView, so the result of findViewById is assigned without an explicit
   * cast. A view of another type under that id fails with ClassCastException.
   */
  @NonNull
  public final BannerIndicatorView layoutIndicator;

  @NonNull
  public final ViewPager2 vpContent;

  private ActivityHomeVideoDetailsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull JzvdStd jzVideoView, @NonNull BannerIndicatorView layoutIndicator,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.jzVideoView = jzVideoView;
    this.layoutIndicator = layoutIndicator;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. attachToParent then adds it
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeVideoDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which id the error reports: iv_back, then jz_video_view,
    // then layout_indicator, then vp_content.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.jz_video_view;
      JzvdStd jzVideoView = rootView.findViewById(id);
      if (jzVideoView == null) {
        break missingId;
      }

      id = R.id.layout_indicator;
      BannerIndicatorView layoutIndicator = rootView.findViewById(id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActivityHomeVideoDetailsBinding((FrameLayout) rootView, ivBack, jzVideoView,
          layoutIndicator, vpContent);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
