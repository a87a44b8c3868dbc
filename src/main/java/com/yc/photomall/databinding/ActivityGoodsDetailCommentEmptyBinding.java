/*
 * Wraps the activity_goods_detail_comment_empty layout, which exposes no child views with IDs, so
 * the binding holds only its LinearLayout root. inflate builds the tree, and bind checks only that
 * the root is non-null before casting it. The class does no child lookups at all.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

public final class ActivityGoodsDetailCommentEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityGoodsDetailCommentEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailCommentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailCommentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_goods_detail_comment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailCommentEmptyBinding bind(@NonNull View rootView) {
    // There are no child lookups that would fail first, so this check is the only guard and gives
    // a plain message when no root is passed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No IDs are looked up, so any LinearLayout is accepted; any other view type fails here with
    // ClassCastException.
    return new ActivityGoodsDetailCommentEmptyBinding((LinearLayout) rootView);
  }
}
