/*
 * Binds the frag_scan_online_pic layout, whose LinearLayout root holds one PhotoView, ivContent.
 * inflate builds the tree and passes its root to bind, which returns a binding only when
 * iv_content is found.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.photoview.PhotoView;
import com.yc.photomall.R;

public final class FragScanOnlinePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView ivContent;

  private FragScanOnlinePicBinding(@NonNull LinearLayout rootView, @NonNull PhotoView ivContent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragScanOnlinePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragScanOnlinePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards; with attachToParent true the parent must
    // not be null.
    View root = inflater.inflate(R.layout.frag_scan_online_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragScanOnlinePicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any missing-view exception from this method names iv_content.
      id = R.id.iv_content;
      PhotoView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      return new FragScanOnlinePicBinding((LinearLayout) rootView, ivContent);
    }
    // Turns the numeric ID into its resource name, so the exception message identifies the missing
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
