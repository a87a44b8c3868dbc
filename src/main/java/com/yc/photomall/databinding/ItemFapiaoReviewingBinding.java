/*
 * Wraps the item_fapiao_reviewing layout so callers reach its root LinearLayout and two child
 * views through final fields. Both inflate overloads end in bind, which looks up each child by id
 * and either builds the binding or throws, naming the first id it could not find.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

public final class ItemFapiaoReviewingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llModify;

  @NonNull
  public final TextView tvCopy;

  private ItemFapiaoReviewingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llModify,
      @NonNull TextView tvCopy) {
    this.rootView = rootView;
    this.llModify = llModify;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFapiaoReviewingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFapiaoReviewingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only lends layout parameters here, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.item_fapiao_reviewing, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFapiaoReviewingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id set to
    // the missing view, and the code after the block reports it.
    missingId: {
      id = R.id.ll_modify;
      LinearLayout llModify = rootView.findViewById(id);
      if (llModify == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      // Both lookups have passed by here, and only the cast can still fail, with
      // ClassCastException if the root is not a LinearLayout.
      return new ItemFapiaoReviewingBinding((LinearLayout) rootView, llModify, tvCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
