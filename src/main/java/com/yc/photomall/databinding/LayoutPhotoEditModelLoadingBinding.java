/*
 * Wraps the layout_photo_edit_model_loading layout, whose LinearLayout root is the only view the
 * binding holds. inflate builds the tree, and bind checks the root for null, then casts it, so a
 * root of another type throws ClassCastException.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

import java.util.Objects;

public final class LayoutPhotoEditModelLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutPhotoEditModelLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoEditModelLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoEditModelLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attachToParent true requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.layout_photo_edit_model_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoEditModelLoadingBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored. Here it fails at once with
    // the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    return new LayoutPhotoEditModelLoadingBinding((LinearLayout) rootView);
  }
}
