/*
 * Gives typed access to the two views with ids in activity_head_lines_short_video_detail, a back
 * button and a ViewPager2, under a FrameLayout root. inflate builds the tree and passes it to
 * bind, which checks both ids before creating the instance.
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

import com.yc.photomall.R;

public final class ActivityHeadLinesShortVideoDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ViewPager2 vpContent;

  private ActivityHeadLinesShortVideoDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnBack, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadLinesShortVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadLinesShortVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned. Attaching, if requested, happens through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_head_lines_short_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadLinesShortVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    // btn_back is checked before vp_content, so if both are absent the error names btn_back.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new ActivityHeadLinesShortVideoDetailBinding((FrameLayout) rootView, btnBack,
          vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
