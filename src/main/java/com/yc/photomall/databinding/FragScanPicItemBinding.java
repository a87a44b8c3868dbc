/*
 * Binds the frag_scan_pic_item layout, a FrameLayout containing a thumbnail image and a cover
 * view, to typed fields. inflate produces the view tree, and bind resolves both views in order,
 * failing with an exception that names the first one absent.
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

public final class FragScanPicItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  /**
   * Typed only as View, so any view class declared under view_cover in the layout satisfies this
   * binding.
   */
  @NonNull
  public final View viewCover;

  private FragScanPicItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivThumb,
      @NonNull View viewCover) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragScanPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragScanPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, which dereferences parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.frag_scan_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragScanPicItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup: if iv_thumb is found but view_cover is not, the exception
    // names view_cover.
    missingId: {
      id = R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.view_cover;
      View viewCover = rootView.findViewById(id);
      if (viewCover == null) {
        break missingId;
      }

      return new FragScanPicItemBinding((FrameLayout) rootView, ivThumb, viewCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
