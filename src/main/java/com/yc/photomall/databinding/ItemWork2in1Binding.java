/*
 * Gives typed access to the item_work_2in1 layout, a FrameLayout holding two LinearLayout
 * containers, two thumbnail images and two bold name labels. The inflate overloads create the tree
 * and pass it to bind, which finds all six children by id and fails on the first one absent.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ItemWork2in1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivThumb1;

  @NonNull
  public final ImageView ivThumb2;

  @NonNull
  public final LinearLayout llWork1;

  @NonNull
  public final LinearLayout llWork2;

  @NonNull
  public final MediumBoldTextView tvName1;

  @NonNull
  public final MediumBoldTextView tvName2;

  private ItemWork2in1Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivThumb1,
      @NonNull ImageView ivThumb2, @NonNull LinearLayout llWork1, @NonNull LinearLayout llWork2,
      @NonNull MediumBoldTextView tvName1, @NonNull MediumBoldTextView tvName2) {
    this.rootView = rootView;
    this.ivThumb1 = ivThumb1;
    this.ivThumb2 = ivThumb2;
    this.llWork1 = llWork1;
    this.llWork2 = llWork2;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWork2in1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWork2in1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_work_2in1, parent, false);
    // The addView here is the only attach step, so parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWork2in1Binding bind(@NonNull View rootView) {
    // Lookups run in a fixed order, iv_thumb1 through tv_name2, and id is updated before each, so
    // a break leaves id on the first missing view: if ll_work2 is absent, the thumbnails and
    // ll_work1 are found, the block stops there and tv_name1 and tv_name2 are not searched.
    int id;
    missingId: {
      id = R.id.iv_thumb1;
      ImageView ivThumb1 = rootView.findViewById(id);
      if (ivThumb1 == null) {
        break missingId;
      }

      id = R.id.iv_thumb2;
      ImageView ivThumb2 = rootView.findViewById(id);
      if (ivThumb2 == null) {
        break missingId;
      }

      id = R.id.ll_work1;
      LinearLayout llWork1 = rootView.findViewById(id);
      if (llWork1 == null) {
        break missingId;
      }

      id = R.id.ll_work2;
      LinearLayout llWork2 = rootView.findViewById(id);
      if (llWork2 == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      // findViewById is typed to the assigned variable, so a view with this id of a type other
      // than MediumBoldTextView throws ClassCastException instead of reaching the null check.
      MediumBoldTextView tvName1 = rootView.findViewById(id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      MediumBoldTextView tvName2 = rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root must be a FrameLayout or this cast
      // throws.
      return new ItemWork2in1Binding((FrameLayout) rootView, ivThumb1, ivThumb2, llWork1, llWork2,
          tvName1, tvName2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
