/*
 * Binds the item_home_operation_single_line_operation_image layout, a FrameLayout root with one
 * ImageView, iv_content, exposed as ivContent. Inflating and binding are split, so a caller that
 * already has the view tree can go straight to bind.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

public final class ItemHomeOperationSingleLineOperationImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * ItemHomePartnerBinding uses the same id, iv_content, but findViewById searches only this
   * root's tree, so the shared id does not mix up views across layouts.
   */
  @NonNull
  public final ImageView ivContent;

  private ItemHomeOperationSingleLineOperationImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivContent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeOperationSingleLineOperationImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeOperationSingleLineOperationImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_operation_single_line_operation_image, parent, false);
    // parent.addView runs only when attachToParent is true, and in that case it throws
    // NullPointerException if parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeOperationSingleLineOperationImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      // Reached only after iv_content was found; a root that is not a FrameLayout still fails here
      // with ClassCastException.
      return new ItemHomeOperationSingleLineOperationImageBinding((FrameLayout) rootView,
          ivContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
