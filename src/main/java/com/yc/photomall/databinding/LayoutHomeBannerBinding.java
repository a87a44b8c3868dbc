/*
 * Wraps the layout_home_banner layout, whose root is a RelativeLayout holding a count label and a
 * ViewPager2. inflate creates the view and forwards it to bind, which finds both children by ID
 * and fails at once if either is absent, so a returned binding never lacks a child.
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
import androidx.viewpager2.widget.ViewPager2;

import com.yc.photomall.R;

public final class LayoutHomeBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ViewPager2 vpContent;

  private LayoutHomeBannerBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCount,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBannerBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error path names exactly the view that was not
    // found. tv_count is checked first, so when both are missing only tv_count appears in the
    // message.
    int id;
    missingId: {
      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast only once both children are found, so a wrong root type surfaces as
      // ClassCastException after the lookups.
      return new LayoutHomeBannerBinding((RelativeLayout) rootView, tvCount, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
