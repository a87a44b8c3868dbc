/*
 * Binds the layout_photo_book_bottom layout: a FrameLayout root holding three MediumBoldTextView
 * labels named for left, center and right. inflate always inflates without attaching and then
 * calls bind, which looks up the three labels by ID and throws if any is missing.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class LayoutPhotoBookBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MediumBoldTextView tvCenter;

  @NonNull
  public final MediumBoldTextView tvLeft;

  @NonNull
  public final MediumBoldTextView tvRight;

  private LayoutPhotoBookBottomBinding(@NonNull FrameLayout rootView,
      @NonNull MediumBoldTextView tvCenter, @NonNull MediumBoldTextView tvLeft,
      @NonNull MediumBoldTextView tvRight) {
    this.rootView = rootView;
    this.tvCenter = tvCenter;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoBookBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoBookBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.layout_photo_book_bottom, parent, false);
    // Attaching is done here rather than by the inflater; passing true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LayoutPhotoBookBottomBinding bind(@NonNull View rootView) {
    // Lookups go center, left, right, and id keeps the last ID tried. If tv_center is found but
    // tv_left is not, the message names tv_left and tv_right is never searched.
    int id;
    missingId: {
      id = R.id.tv_center;
      MediumBoldTextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_left;
      MediumBoldTextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      MediumBoldTextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      return new LayoutPhotoBookBottomBinding((FrameLayout) rootView, tvCenter, tvLeft, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used as the failure signal for a missing view; the message carries
    // the resource name, not the numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
