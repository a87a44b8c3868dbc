/*
 * Wraps the item_banner_time_image layout: a RelativeLayout root holding an image, a LinearLayout
 * and three text views. inflate builds the tree and passes it to bind, which finds each child by
 * ID in a fixed order and builds the binding only when all five are found, throwing otherwise.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

public final class ItemBannerTimeImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinuter;

  @NonNull
  public final TextView tvSecond;

  private ItemBannerTimeImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivContent, @NonNull LinearLayout layoutTime, @NonNull TextView tvHour,
      @NonNull TextView tvMinuter, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.layoutTime = layoutTime;
    this.tvHour = tvHour;
    this.tvMinuter = tvMinuter;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerTimeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerTimeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_time_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerTimeImageBinding bind(@NonNull View rootView) {
    // Missing resource IDs.
    int id;
    // The first lookup that returns null stores its ID and breaks out, skipping the constructor;
    // later IDs are never checked, so a layout lacking both tv_hour and tv_second reports only
    // tv_hour.
    missingId: {
      ImageView ivContent = (ImageView) rootView.findViewById(R.id.iv_content);
      if (ivContent == null) {
        id = R.id.iv_content;
        break missingId;
      }

      LinearLayout layoutTime = (LinearLayout) rootView.findViewById(R.id.layout_time);
      if (layoutTime == null) {
        id = R.id.layout_time;
        break missingId;
      }

      TextView tvHour = (TextView) rootView.findViewById(R.id.tv_hour);
      if (tvHour == null) {
        id = R.id.tv_hour;
        break missingId;
      }

      TextView tvMinuter = (TextView) rootView.findViewById(R.id.tv_minuter);
      if (tvMinuter == null) {
        id = R.id.tv_minuter;
        break missingId;
      }

      TextView tvSecond = (TextView) rootView.findViewById(R.id.tv_second);
      if (tvSecond == null) {
        id = R.id.tv_second;
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-ID error.
      return new ItemBannerTimeImageBinding((RelativeLayout) rootView, ivContent, layoutTime,
          tvHour, tvMinuter, tvSecond);
    }
    // id is set on every path that reaches here, since each break follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
