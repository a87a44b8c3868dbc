/*
 * Binds the history picker layout, rooted in a FrameLayout, to its confirm controls, its list and
 * two sort controls, one for camera time and one for upload time, each made of a container, an
 * icon and a label. Either inflate overload produces the root view and passes it to bind. bind
 * resolves every reference in a fixed order and stops at the first absent one, so a built instance
 * never holds a null reference. The public fields are final: callers read them directly, and a new
 * view tree needs a new instance.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class FragmentPhotoEditImagePickerHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSortCameraTime;

  @NonNull
  public final ImageView ivSortUploadTime;

  @NonNull
  public final ShadowLayout layoutOk;

  @NonNull
  public final ShadowLayout layoutSortCameraTime;

  @NonNull
  public final ShadowLayout layoutSortUploadTime;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final MediumBoldTextView tvOk;

  @NonNull
  public final TextView tvSortCameraTime;

  @NonNull
  public final TextView tvSortUploadTime;

  private FragmentPhotoEditImagePickerHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSortCameraTime, @NonNull ImageView ivSortUploadTime,
      @NonNull ShadowLayout layoutOk, @NonNull ShadowLayout layoutSortCameraTime,
      @NonNull ShadowLayout layoutSortUploadTime, @NonNull RecyclerView rvContent,
      @NonNull MediumBoldTextView tvOk, @NonNull TextView tvSortCameraTime,
      @NonNull TextView tvSortUploadTime) {
    this.rootView = rootView;
    this.ivSortCameraTime = ivSortCameraTime;
    this.ivSortUploadTime = ivSortUploadTime;
    this.layoutOk = layoutOk;
    this.layoutSortCameraTime = layoutSortCameraTime;
    this.layoutSortUploadTime = layoutSortUploadTime;
    this.rvContent = rvContent;
    this.tvOk = tvOk;
    this.tvSortCameraTime = tvSortCameraTime;
    this.tvSortUploadTime = tvSortUploadTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoEditImagePickerHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params for, so the layout_
    // attributes on the layout's root element are not applied; use the three-argument overload
    // when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoEditImagePickerHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_photo_edit_image_picker_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoEditImagePickerHistoryBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // The lookups run in the order below and id is overwritten before each one, so the break
    // leaves id naming exactly the first missing view; if both sort icons are missing, only
    // iv_sort_camera_time is reported.
    missingId: {
      id = R.id.iv_sort_camera_time;
      ImageView ivSortCameraTime = rootView.findViewById(R.id.iv_sort_camera_time);
      if (ivSortCameraTime == null) {
        break missingId;
      }

      id = R.id.iv_sort_upload_time;
      ImageView ivSortUploadTime = rootView.findViewById(R.id.iv_sort_upload_time);
      if (ivSortUploadTime == null) {
        break missingId;
      }

      id = R.id.layout_ok;
      ShadowLayout layoutOk = rootView.findViewById(R.id.layout_ok);
      if (layoutOk == null) {
        break missingId;
      }

      id = R.id.layout_sort_camera_time;
      ShadowLayout layoutSortCameraTime = rootView.findViewById(R.id.layout_sort_camera_time);
      if (layoutSortCameraTime == null) {
        break missingId;
      }

      id = R.id.layout_sort_upload_time;
      ShadowLayout layoutSortUploadTime = rootView.findViewById(R.id.layout_sort_upload_time);
      if (layoutSortUploadTime == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(R.id.rv_content);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      MediumBoldTextView tvOk = rootView.findViewById(R.id.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_sort_camera_time;
      TextView tvSortCameraTime = rootView.findViewById(R.id.tv_sort_camera_time);
      if (tvSortCameraTime == null) {
        break missingId;
      }

      id = R.id.tv_sort_upload_time;
      TextView tvSortUploadTime = rootView.findViewById(R.id.tv_sort_upload_time);
      if (tvSortUploadTime == null) {
        break missingId;
      }

      // Reaching this line means all nine lookups returned non-null; the root cast still throws
      // ClassCastException if the bound view is not a FrameLayout.
      return new FragmentPhotoEditImagePickerHistoryBinding((FrameLayout) rootView, ivSortCameraTime,
          ivSortUploadTime, layoutOk, layoutSortCameraTime, layoutSortUploadTime, rvContent, tvOk,
          tvSortCameraTime, tvSortUploadTime);
    }
    // getResourceName gives the full package:id/name string, so the exception names the view
    // instead of showing the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
