/*
 * Binds the frag_scan_pic layout, a LinearLayout root with one PhotoView, ivContent, to a typed
 * holder. inflate builds the tree and passes its root to bind, which either finds iv_content and
 * returns the binding or throws.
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

public final class FragScanPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView ivContent;

  private FragScanPicBinding(@NonNull LinearLayout rootView, @NonNull PhotoView ivContent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragScanPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragScanPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching waits for the explicit addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_scan_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragScanPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_content;
      PhotoView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type fails with
      // ClassCastException even when iv_content exists.
      return new FragScanPicBinding((LinearLayout) rootView, ivContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
