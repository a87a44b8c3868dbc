/*
 * Wraps the fragment_photo_edit_help view tree, a LinearLayout root with two required TextViews,
 * in one object: inflate builds and optionally attaches the tree, bind looks up tv_kefu then
 * tv_video and throws on the first missing one, and the private constructor stores the results in
 * final fields.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

public final class FragmentPhotoEditHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvKefu;

  @NonNull
  public final TextView tvVideo;

  private FragmentPhotoEditHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView tvKefu,
      @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.tvKefu = tvKefu;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoEditHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoEditHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind needs, while a non-null
    // parent still supplies its layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_photo_edit_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoEditHelpBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_kefu;
      TextView tvKefu = rootView.findViewById(id);
      if (tvKefu == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; otherwise a ClassCastException is
      // thrown even when both ids were found.
      return new FragmentPhotoEditHelpBinding((LinearLayout) rootView, tvKefu, tvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
