/*
 * Wraps the title_bar_right_text_white layout so callers reach its back button, right-hand text
 * view and title view as typed final fields. Both inflate overloads end in bind, which looks up
 * each child from the root. bind returns a binding only when all three are found and throws
 * otherwise. getRoot hands back the FrameLayout root that callers add to a screen.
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
import com.yc.photomall.widget.MediumBoldTextView;

public final class TitleBarRightTextWhiteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final MediumBoldTextView tvTitleName;

  private TitleBarRightTextWhiteBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView tvOk, @NonNull MediumBoldTextView tvTitleName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvOk = tvOk;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarRightTextWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarRightTextWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout's root attributes can be resolved against it.
    // Attaching is left to the explicit addView below, so a true attachToParent with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.title_bar_right_text_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarRightTextWhiteBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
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

      id = R.id.tv_title_name;
      MediumBoldTextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; calling bind on any other root type
      // throws ClassCastException here.
      return new TitleBarRightTextWhiteBinding((FrameLayout) rootView, btnBack, tvOk, tvTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
