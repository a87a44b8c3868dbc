/*
 * Binds the activity_lead layout, whose RelativeLayout root holds a BannerIndicatorView and a
 * ViewPager2. inflate produces the tree and hands it to bind. bind requires both ids and throws,
 * naming the first absent one.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.yc.photomall.R;
import com.yc.photomall.widget.viewindicator.BannerIndicatorView;

public final class ActivityLeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerIndicatorView layoutIndicator;

  @NonNull
  public final ViewPager2 vpContent;

  private ActivityLeadBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerIndicatorView layoutIndicator, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.layoutIndicator = layoutIndicator;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeadBinding bind(@NonNull View rootView) {
    int id;
    // layout_indicator is checked first, so if it is missing, vp_content is never looked up.
    missingId: {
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

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityLeadBinding((RelativeLayout) rootView, layoutIndicator, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
