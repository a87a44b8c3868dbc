/*
 * Binds the item_photo_model layout, a FrameLayout root with one required child, to typed fields.
 * inflate builds the tree and calls bind; bind looks up layout_root, throws if it is missing, and
 * otherwise returns a binding whose layoutRootParent is the root itself.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.yc.photomall.R;

@SuppressWarnings("unused")
public final class ItemPhotoModelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShadowLayout layoutRoot;

  /**
   * Refers to the same object as rootView; both are set from the view passed to bind.
   */
  @NonNull
  public final FrameLayout layoutRootParent;

  private ItemPhotoModelBinding(@NonNull FrameLayout rootView, @NonNull ShadowLayout layoutRoot,
      @NonNull FrameLayout layoutRootParent) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.layoutRootParent = layoutRootParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoModelBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_root;
      ShadowLayout layoutRoot = rootView.findViewById(id);
      if (layoutRoot == null) {
        break missingId;
      }

      // Needs no lookup: the root view is used directly, so layout_root is the only ID bind
      // checks.
      FrameLayout layoutRootParent = (FrameLayout) rootView;

      return new ItemPhotoModelBinding((FrameLayout) rootView, layoutRoot, layoutRootParent);
    }
    // Reached only when layout_root is missing; id still holds that ID, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
