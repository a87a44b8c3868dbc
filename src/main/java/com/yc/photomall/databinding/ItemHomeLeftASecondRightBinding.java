/*
 * Wraps the item_home_left_a_second_right layout, a LinearLayout root holding three images under
 * iv_content1, iv_content2 and iv_content3. inflate builds the view tree and passes the root to
 * bind. bind looks up the three images in numeric order and builds the holder once all exist, or
 * throws a NullPointerException naming the first ID it could not find.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

public final class ItemHomeLeftASecondRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three image fields differ only by the ID each was found under. Their placement within the
   * root is set by the layout, not by this class.
   */
  @NonNull
  public final ImageView ivContent1;

  @NonNull
  public final ImageView ivContent2;

  @NonNull
  public final ImageView ivContent3;

  private ItemHomeLeftASecondRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContent1, @NonNull ImageView ivContent2, @NonNull ImageView ivContent3) {
    this.rootView = rootView;
    this.ivContent1 = ivContent1;
    this.ivContent2 = ivContent2;
    this.ivContent3 = ivContent3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type narrows ViewBinding's View to LinearLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static ItemHomeLeftASecondRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLeftASecondRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives parent-derived layout params
    // without attaching. The addView below attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_left_a_second_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLeftASecondRightBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_content1, iv_content2, iv_content3. If iv_content2 is absent, the break
    // leaves id at R.id.iv_content2, and iv_content3 is never searched.
    missingId: {
      id = R.id.iv_content1;
      ImageView ivContent1 = (ImageView) rootView.findViewById(id);
      if (ivContent1 == null) {
        break missingId;
      }

      id = R.id.iv_content2;
      ImageView ivContent2 = (ImageView) rootView.findViewById(id);
      if (ivContent2 == null) {
        break missingId;
      }

      id = R.id.iv_content3;
      ImageView ivContent3 = (ImageView) rootView.findViewById(id);
      if (ivContent3 == null) {
        break missingId;
      }

      // Constructed only when all three lookups return views; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemHomeLeftASecondRightBinding((LinearLayout) rootView, ivContent1, ivContent2,
          ivContent3);
    }
    // getResourceName converts the failing numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
