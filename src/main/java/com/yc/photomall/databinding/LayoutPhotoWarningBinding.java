/*
 * Binds the photo warning layout, whose LinearLayout root holds two PhotoEditWarningView instances
 * found by id. The inflate methods create the view tree and pass its root to bind. bind resolves
 * the left view and then the right view, and throws naming the first one missing. The binding
 * keeps final references to both.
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
import com.yc.photomall.function.photoedit.widget.PhotoEditWarningView;

public final class LayoutPhotoWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoEditWarningView ivWarningLeft;

  @NonNull
  public final PhotoEditWarningView ivWarningRight;

  /**
   * Reachable only through bind, which has already checked both views for null.
   */
  private LayoutPhotoWarningBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoEditWarningView ivWarningLeft,
      @NonNull PhotoEditWarningView ivWarningRight) {
    this.rootView = rootView;
    this.ivWarningLeft = ivWarningLeft;
    this.ivWarningRight = ivWarningRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the explicit addView below does any attaching, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_photo_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, and the cast runs only after both lookups succeed.
   */
  @NonNull
  public static LayoutPhotoWarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both warning views are missing, only iv_warning_left is reported, because it is checked
      // first.
      id = R.id.iv_warning_left;
      PhotoEditWarningView ivWarningLeft = rootView.findViewById(id);
      if (ivWarningLeft == null) {
        break missingId;
      }

      id = R.id.iv_warning_right;
      PhotoEditWarningView ivWarningRight = rootView.findViewById(id);
      if (ivWarningRight == null) {
        break missingId;
      }

      return new LayoutPhotoWarningBinding((LinearLayout) rootView, ivWarningLeft, ivWarningRight);
    }
    // Converts the remembered id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
