/*
 * Binds the folder-select layout, whose root is a ShadowLayout, to its single list view. inflate
 * builds the tree and passes the root to bind, which checks that the list exists and casts the
 * root before building the instance; bind also works on a view inflated elsewhere.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.yc.photomall.R;

public final class FragmentPhotoEditImagePickerFolderSelectBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  private FragmentPhotoEditImagePickerFolderSelectBinding(@NonNull ShadowLayout rootView,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoEditImagePickerFolderSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoEditImagePickerFolderSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so the layout root is returned
    // either way; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_photo_edit_image_picker_folder_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoEditImagePickerFolderSelectBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(R.id.rv_content);
      if (rvContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ShadowLayout, so binding any other view that happens
      // to contain rv_content fails here with ClassCastException.
      return new FragmentPhotoEditImagePickerFolderSelectBinding((ShadowLayout) rootView, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
