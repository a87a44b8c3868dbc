/*
 * Wraps the toast_view layout, giving typed access to its image view and text view under a
 * LinearLayout root. inflate creates the views and hands them to bind. bind can also be called
 * alone on a view that is already inflated, and then searches that view's subtree. A binding holds
 * only the references fixed at construction and never reinflates or refreshes them.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

public final class ToastViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCustom;

  @NonNull
  public final TextView tvCustom;

  private ToastViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCustom,
      @NonNull TextView tvCustom) {
    this.rootView = rootView;
    this.ivCustom = ivCustom;
    this.tvCustom = tvCustom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_custom;
      ImageView ivCustom = rootView.findViewById(id);
      if (ivCustom == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = rootView.findViewById(id);
      if (tvCustom == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. The two children may sit
      // anywhere beneath it, because findViewById searches the whole subtree.
      return new ToastViewBinding((LinearLayout) rootView, ivCustom, tvCustom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
