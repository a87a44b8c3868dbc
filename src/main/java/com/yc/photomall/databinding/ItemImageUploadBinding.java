/*
 * Binds item_image_upload, a FrameLayout root with two ImageViews, one at iv_del and one at
 * iv_upload_image. Both inflate overloads end in bind, which finds iv_del first and
 * iv_upload_image second. It then returns a holder with direct references, or throws naming the
 * first id it could not find.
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

import com.yc.photomall.R;

public final class ItemImageUploadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivUploadImage;

  private ItemImageUploadBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivUploadImage) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivUploadImage = ivUploadImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_upload, parent, false);
    // Reached only when attachToParent is true, and a null parent then fails here with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageUploadBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Searched first, so when both images are absent the exception message names iv_del.
      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_upload_image;
      ImageView ivUploadImage = rootView.findViewById(id);
      if (ivUploadImage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout last, so a different root type throws ClassCastException
      // even though both children were found.
      return new ItemImageUploadBinding((FrameLayout) rootView, ivDel, ivUploadImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
