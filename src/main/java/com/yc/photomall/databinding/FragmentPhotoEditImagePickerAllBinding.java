/*
 * Wraps the image picker layout whose root is a LinearLayout and keeps direct references to its
 * confirm container, confirm label, folder-name label and list, so callers do not repeat lookups.
 * Both inflate overloads end in bind, and bind can also be called on a view that was inflated
 * elsewhere. The constructor is private, so bind is the only place the references are checked.
 * Every reference is final and set once, which ties one instance to one inflated view tree.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class FragmentPhotoEditImagePickerAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout layoutOk;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final MediumBoldTextView tvOk;

  private FragmentPhotoEditImagePickerAllBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout layoutOk, @NonNull RecyclerView rvContent,
      @NonNull TextView tvFolderName, @NonNull MediumBoldTextView tvOk) {
    this.rootView = rootView;
    this.layoutOk = layoutOk;
    this.rvContent = rvContent;
    this.tvFolderName = tvFolderName;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoEditImagePickerAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoEditImagePickerAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit that container, while the
    // false flag leaves attaching to the addView below, so the returned root is always the
    // layout's own root; when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_photo_edit_image_picker_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoEditImagePickerAllBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.layout_ok;
      ShadowLayout layoutOk = rootView.findViewById(R.id.layout_ok);
      if (layoutOk == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(R.id.rv_content);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = rootView.findViewById(R.id.tv_folder_name);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      MediumBoldTextView tvOk = rootView.findViewById(R.id.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      return new FragmentPhotoEditImagePickerAllBinding((LinearLayout) rootView, layoutOk, rvContent,
          tvFolderName, tvOk);
    }
    // id still holds the last ID tried, so if layout_ok is found but rv_content is not,
    // getResourceName gives the package:id/rv_content text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
