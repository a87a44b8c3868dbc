/*
 * Binds a title bar with a text action on the right: a FrameLayout root with a back ImageButton,
 * an ok TextView and a MediumBoldTextView title. The inflate overloads build the tree and defer to
 * bind. bind resolves back, ok and title in that order and throws for the first one missing. The
 * holder keeps final references to all three views.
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

public final class TitleBarRightTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView tvOk;

  /**
   * Combines the title view of the standard bar with the ok text of the centered variant.
   */
  @NonNull
  public final MediumBoldTextView tvTitleName;

  /**
   * Private; bind guarantees all three arguments are non-null.
   */
  private TitleBarRightTextBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack,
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
  public static TitleBarRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the bar detached with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind works on this layout's root; a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.title_bar_right_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, and the cast runs only after the three lookups pass.
   */
  @NonNull
  public static TitleBarRightTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is btn_back, tv_ok, tv_title_name; for example, with both tv_ok and tv_title_name
      // absent, the error names tv_ok.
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

      return new TitleBarRightTextBinding((FrameLayout) rootView, btnBack, tvOk, tvTitleName);
    }
    // id holds the last attempted lookup, which is the missing one, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
