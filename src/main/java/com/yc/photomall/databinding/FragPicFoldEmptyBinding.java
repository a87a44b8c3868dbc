/*
 * Holds typed references for the frag_pic_fold_empty layout: a LinearLayout root with copy and
 * create buttons and a download-url TextView. It can be created on its own through inflate.
 * FragPhotoFileBinding also nests it, passing bind the view found under layout_empty.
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
import com.yc.photomall.widget.MediumBoldTextView;

public final class FragPicFoldEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final MediumBoldTextView btnCreate;

  /**
   * Same object as rootView: bind takes it from the root itself instead of a lookup, so both
   * fields refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final TextView tvDownloadUrl;

  private FragPicFoldEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCopy,
      @NonNull MediumBoldTextView btnCreate, @NonNull LinearLayout layoutEmpty,
      @NonNull TextView tvDownloadUrl) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnCreate = btnCreate;
    this.layoutEmpty = layoutEmpty;
    this.tvDownloadUrl = tvDownloadUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPicFoldEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPicFoldEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_pic_fold_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPicFoldEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_copy;
      TextView btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_create;
      MediumBoldTextView btnCreate = rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root itself fills this field. The cast fails
      // with ClassCastException if the root is not a LinearLayout, after btn_copy and btn_create
      // are found and before tv_download_url is searched.
      LinearLayout layoutEmpty = (LinearLayout) rootView;

      id = R.id.tv_download_url;
      TextView tvDownloadUrl = rootView.findViewById(id);
      if (tvDownloadUrl == null) {
        break missingId;
      }

      return new FragPicFoldEmptyBinding((LinearLayout) rootView, btnCopy, btnCreate, layoutEmpty,
          tvDownloadUrl);
    }
    // Only btn_copy, btn_create or tv_download_url can be named here, since layoutEmpty needs no
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
