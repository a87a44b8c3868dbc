/*
 * Wraps the title_bar_white layout and exposes its back and projection image buttons as typed
 * final fields. Each inflate overload delegates to bind, which looks up both buttons under the
 * given root and returns a binding only when both exist. The one-argument inflate passes a null
 * parent, so layout_ attributes on the layout's root are not applied.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

public final class TitleBarWhiteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnProjection;

  private TitleBarWhiteBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnProjection) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnProjection = btnProjection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_bar_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarWhiteBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // A break leaves the block with id still holding the view just looked up, so the exception
    // after the block names that view. For example, a missing btn_projection puts its resource
    // name in the message. A missing btn_back stops the search before btn_projection is checked.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_projection;
      ImageButton btnProjection = rootView.findViewById(id);
      if (btnProjection == null) {
        break missingId;
      }

      return new TitleBarWhiteBinding((FrameLayout) rootView, btnBack, btnProjection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
