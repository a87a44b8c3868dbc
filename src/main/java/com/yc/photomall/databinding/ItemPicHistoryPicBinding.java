/*
 * Binds the item_pic_history_pic layout: a FrameLayout root with a select icon, a thumbnail image
 * and a mask view. The inflate overloads build the tree and send its root to bind. bind resolves
 * the three children in order and throws on the first one absent. The returned holder keeps direct
 * references, so later access costs no lookup.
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

public final class ItemPicHistoryPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final View viewMask;

  private ItemPicHistoryPicBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSelect,
      @NonNull ImageView ivThumb, @NonNull View viewMask) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.ivThumb = ivThumb;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicHistoryPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicHistoryPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the item root; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pic_history_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicHistoryPicBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      ImageView ivSelect = rootView.findViewById(R.id.iv_select);
      if (ivSelect == null) {
        id = R.id.iv_select;
        break missingId;
      }

      ImageView ivThumb = rootView.findViewById(R.id.iv_thumb);
      if (ivThumb == null) {
        id = R.id.iv_thumb;
        break missingId;
      }

      // viewMask is typed as plain View, so any widget carrying this ID satisfies the lookup
      // without a cast failure.
      View viewMask = rootView.findViewById(R.id.view_mask);
      if (viewMask == null) {
        id = R.id.view_mask;
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemPicHistoryPicBinding((FrameLayout) rootView, ivSelect, ivThumb, viewMask);
    }
    // Example: if iv_select exists but iv_thumb does not, the block exits with id R.id.iv_thumb,
    // and view_mask is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
