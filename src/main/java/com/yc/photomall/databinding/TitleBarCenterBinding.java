/*
 * Binds a centered title bar variant: a FrameLayout root with a back ImageButton and an ok
 * TextView found by id. inflate produces the tree and calls bind. bind resolves both children,
 * back first, and throws naming whichever one it fails on first.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

public final class TitleBarCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Looked up by tv_ok; this variant has no title view field, unlike the other title bar bindings.
   */
  @NonNull
  public final TextView tvOk;

  /**
   * Only bind constructs this, with both children already known to be non-null.
   */
  private TitleBarCenterBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller decides where the bar goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays with the explicit branch, so bind always receives the bar's own root; that
    // branch requires a non-null parent.
    View root = inflater.inflate(R.layout.title_bar_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, or the final cast throws.
   */
  @NonNull
  public static TitleBarCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, btn_back is the one named, because it is checked first.
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      return new TitleBarCenterBinding((FrameLayout) rootView, btnBack, tvOk);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
