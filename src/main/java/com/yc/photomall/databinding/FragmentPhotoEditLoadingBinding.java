/*
 * Binds the loading layout, rooted in a LinearLayout, to its AVLoadingIndicatorView so callers can
 * reach the indicator directly. inflate produces the root and hands it to bind, which checks that
 * the indicator exists before calling the private constructor.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;
import com.yc.photomall.R;

public final class FragmentPhotoEditLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView viewLoading;

  private FragmentPhotoEditLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView viewLoading) {
    this.rootView = rootView;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoEditLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoEditLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_photo_edit_loading, parent, false);
    // attachToParent true needs a non-null parent, and the root is added only after inflation, so
    // the return value is the layout root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoEditLoadingBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.view_loading;
      AVLoadingIndicatorView viewLoading = rootView.findViewById(R.id.view_loading);
      if (viewLoading == null) {
        break missingId;
      }

      // The indicator may sit anywhere under the root, but the root itself must be a LinearLayout
      // or this cast throws ClassCastException.
      return new FragmentPhotoEditLoadingBinding((LinearLayout) rootView, viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
