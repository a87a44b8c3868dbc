/*
 * Binds the activity_user_editor_tag3 layout, exposing a Button, an ImageView, a LinearLayout, a
 * SeekBar, a TextView and a centered title-bar binding. Callers either inflate through this class
 * or pass an existing tree to bind. bind resolves views in id order, binds the title through
 * TitleBarCenterBinding, and throws a NullPointerException naming the first missing id. The root
 * must be a FrameLayout.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

public final class ActivityUserEditorTag3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btMain;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final LinearLayout llMove;

  /**
   * This is a plain SeekBar field. This class only looks up and stores the view and sets nothing
   * on it.
   */
  @NonNull
  public final SeekBar sbComplete;

  /**
   * Nested binding for the included title. The include must match the TitleBarCenterBinding
   * layout, or that class's own bind fails.
   */
  @NonNull
  public final TitleBarCenterBinding title;

  @NonNull
  public final TextView tvIndicator;

  /**
   * Private, so every instance comes from bind with all six views already found and non-null.
   */
  private ActivityUserEditorTag3Binding(@NonNull FrameLayout rootView, @NonNull Button btMain,
      @NonNull ImageView ivProgress, @NonNull LinearLayout llMove, @NonNull SeekBar sbComplete,
      @NonNull TitleBarCenterBinding title, @NonNull TextView tvIndicator) {
    this.rootView = rootView;
    this.btMain = btMain;
    this.ivProgress = ivProgress;
    this.llMove = llMove;
    this.sbComplete = sbComplete;
    this.title = title;
    this.tvIndicator = tvIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserEditorTag3Binding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated detached and without a parent, so no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserEditorTag3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind sees the layout's own root. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_user_editor_tag3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserEditorTag3Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.bt_main;
      Button btMain = rootView.findViewById(id);
      if (btMain == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.ll_move;
      LinearLayout llMove = rootView.findViewById(id);
      if (llMove == null) {
        break missingId;
      }

      id = R.id.sb_complete;
      SeekBar sbComplete = rootView.findViewById(id);
      if (sbComplete == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Runs only once R.id.title is known to exist, so a missing include is reported under that
      // id.
      TitleBarCenterBinding binding_title = TitleBarCenterBinding.bind(title);

      id = R.id.tv_indicator;
      TextView tvIndicator = rootView.findViewById(id);
      if (tvIndicator == null) {
        break missingId;
      }

      // Casts the root to FrameLayout. A layout whose root is another type throws
      // ClassCastException here.
      return new ActivityUserEditorTag3Binding((FrameLayout) rootView, btMain, ivProgress, llMove,
          sbComplete, binding_title, tvIndicator);
    }
    // The only way here is a break, so id is the failed lookup. If sb_complete is absent, three
    // views bind first and the message names sb_complete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
