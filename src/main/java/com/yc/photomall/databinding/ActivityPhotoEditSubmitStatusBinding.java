/*
 * Wraps the activity_photo_edit_submit_status layout in an object with one final field per
 * required view, so callers reach views without their own lookups. Either inflate overload builds
 * the view tree and passes it to bind. bind looks up each id, wraps the layout_app_bar include in
 * IncludeAppBarBlackBinding, and only after every lookup succeeds calls the private constructor.
 * Each field is set once there and never reassigned, so an instance either holds the complete set
 * or is not created at all.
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

import com.lihang.ShadowLayout;
import com.yc.photomall.R;

public final class ActivityPhotoEditSubmitStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the include's binding rather than a View; it is built from the view found under
   * R.id.layout_app_bar.
   */
  @NonNull
  public final IncludeAppBarBlackBinding layoutAppBar;

  @NonNull
  public final ShadowLayout layoutPhoto;

  @NonNull
  public final ShadowLayout layoutReturnEdit;

  @NonNull
  public final ShadowLayout layoutSubmit;

  @NonNull
  public final TextView tvSharePic;

  @NonNull
  public final TextView tvShareWechat;

  @NonNull
  public final TextView tvToWorks;

  private ActivityPhotoEditSubmitStatusBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeAppBarBlackBinding layoutAppBar, @NonNull ShadowLayout layoutPhoto,
      @NonNull ShadowLayout layoutReturnEdit, @NonNull ShadowLayout layoutSubmit,
      @NonNull TextView tvSharePic, @NonNull TextView tvShareWechat, @NonNull TextView tvToWorks) {
    this.rootView = rootView;
    this.layoutAppBar = layoutAppBar;
    this.layoutPhoto = layoutPhoto;
    this.layoutReturnEdit = layoutReturnEdit;
    this.layoutSubmit = layoutSubmit;
    this.tvSharePic = tvSharePic;
    this.tvShareWechat = tvShareWechat;
    this.tvToWorks = tvToWorks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoEditSubmitStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root stays detached and its layout_
    // attributes have no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoEditSubmitStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout params from it without attaching;
    // attaching is done next with addView, which appends root after the parent's existing
    // children.
    View root = inflater.inflate(R.layout.activity_photo_edit_submit_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoEditSubmitStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in a fixed order, so the message names the first missing one in that order:
    // with both layout_photo and tv_to_works absent, id is left at R.id.layout_photo.
    missingId: {
      id = R.id.layout_app_bar;
      View layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
        break missingId;
      }
      IncludeAppBarBlackBinding binding_layoutAppBar = IncludeAppBarBlackBinding.bind(layoutAppBar);

      id = R.id.layout_photo;
      ShadowLayout layoutPhoto = rootView.findViewById(id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.layout_return_edit;
      ShadowLayout layoutReturnEdit = rootView.findViewById(id);
      if (layoutReturnEdit == null) {
        break missingId;
      }

      id = R.id.layout_submit;
      ShadowLayout layoutSubmit = rootView.findViewById(id);
      if (layoutSubmit == null) {
        break missingId;
      }

      id = R.id.tv_share_pic;
      TextView tvSharePic = rootView.findViewById(id);
      if (tvSharePic == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat;
      TextView tvShareWechat = rootView.findViewById(id);
      if (tvShareWechat == null) {
        break missingId;
      }

      id = R.id.tv_to_works;
      TextView tvToWorks = rootView.findViewById(id);
      if (tvToWorks == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityPhotoEditSubmitStatusBinding((LinearLayout) rootView, binding_layoutAppBar,
          layoutPhoto, layoutReturnEdit, layoutSubmit, tvSharePic, tvShareWechat, tvToWorks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
