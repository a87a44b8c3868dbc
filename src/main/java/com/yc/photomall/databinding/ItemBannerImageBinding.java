/*
 * Wraps the item_banner_image layout, whose root is itself the only bound view, an ImageView.
 * inflate builds that view and hands it to bind, which casts it and stores it twice, so getRoot
 * and ivContent return the same object.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

import java.util.Objects;

public final class ItemBannerImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivContent;

  private ItemBannerImageBinding(@NonNull ImageView rootView, @NonNull ImageView ivContent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout parameters and addView below does
    // the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerImageBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // No ID lookup is needed because the root is the content view; a root that is not an ImageView
    // throws ClassCastException here.
    ImageView ivContent = (ImageView) rootView;

    return new ItemBannerImageBinding((ImageView) rootView, ivContent);
  }
}
