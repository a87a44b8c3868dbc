/*
 * Binds item_image_select, a ShadowLayout root holding an ImageView, a used-times badge made of a
 * ShadowLayout and a MediumBoldTextView, a select-count TextView and a plain View at view_mask.
 * The inflate overloads build the tree and pass it to bind. bind looks up all five children in
 * field order and builds the holder only when each one exists, and the first missing id ends the
 * search with an exception.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ItemImageSelectBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ShadowLayout layoutUsedTimes;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final MediumBoldTextView tvUsedTimes;

  /**
   * Typed as plain View, so any view class under view_mask is accepted; this lookup can fail only
   * when the view is absent, never because of its type.
   */
  @NonNull
  public final View viewMask;

  private ItemImageSelectBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivContent,
      @NonNull ShadowLayout layoutUsedTimes, @NonNull TextView tvSelectCount,
      @NonNull MediumBoldTextView tvUsedTimes, @NonNull View viewMask) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.layoutUsedTimes = layoutUsedTimes;
    this.tvSelectCount = tvSelectCount;
    this.tvUsedTimes = tvUsedTimes;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root's XML layout params are not applied and the
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSelectBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.layout_used_times;
      ShadowLayout layoutUsedTimes = rootView.findViewById(id);
      if (layoutUsedTimes == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = rootView.findViewById(id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_used_times;
      MediumBoldTextView tvUsedTimes = rootView.findViewById(id);
      if (tvUsedTimes == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      // The root's ShadowLayout cast is the last check, so a root of another type throws
      // ClassCastException only after all five lookups succeed.
      return new ItemImageSelectBinding((ShadowLayout) rootView, ivContent, layoutUsedTimes,
          tvSelectCount, tvUsedTimes, viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
