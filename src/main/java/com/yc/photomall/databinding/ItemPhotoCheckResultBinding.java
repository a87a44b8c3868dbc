/*
 * Binds the item_photo_check_result layout, a FrameLayout with a status text and a title, to two
 * final fields. inflate creates the tree and calls bind, which looks up tv_status and then
 * tv_title and throws naming the first one missing.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

@SuppressWarnings("unused")
public final class ItemPhotoCheckResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Private, so instances exist only after bind has found both children.
   */
  private ItemPhotoCheckResultBinding(@NonNull FrameLayout rootView, @NonNull TextView tvStatus,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoCheckResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not parent; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_photo_check_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoCheckResultBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the missing
    // view. Example: if tv_status is present and tv_title is absent, the message names tv_title.
    missingId: {
      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; other types throw ClassCastException.
      return new ItemPhotoCheckResultBinding((FrameLayout) rootView, tvStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
