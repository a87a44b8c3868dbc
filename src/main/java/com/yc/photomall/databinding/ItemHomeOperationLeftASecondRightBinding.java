/*
 * Binds the three ImageViews of the item_home_operation_left_a_second_right layout, ivContent1 to
 * ivContent3, under a LinearLayout root. A caller either goes through an inflate overload, which
 * delegates to bind, or passes an already inflated view to bind directly. In both paths bind
 * checks that all three ids resolve before the constructor runs.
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

public final class ItemHomeOperationLeftASecondRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The numeric suffix matches the id suffix: iv_content1 through iv_content3, looked up in that
   * order.
   */
  @NonNull
  public final ImageView ivContent1;

  @NonNull
  public final ImageView ivContent2;

  @NonNull
  public final ImageView ivContent3;

  private ItemHomeOperationLeftASecondRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContent1, @NonNull ImageView ivContent2,
      @NonNull ImageView ivContent3) {
    this.rootView = rootView;
    this.ivContent1 = ivContent1;
    this.ivContent2 = ivContent2;
    this.ivContent3 = ivContent3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeOperationLeftASecondRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and has no parent from which
    // to take layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeOperationLeftASecondRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_operation_left_a_second_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeOperationLeftASecondRightBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If iv_content2 is absent while iv_content1 is present, id still holds iv_content2 when the
    // block is left, so that is the one reported.
    missingId: {
      id = R.id.iv_content1;
      ImageView ivContent1 = rootView.findViewById(id);
      if (ivContent1 == null) {
        break missingId;
      }

      id = R.id.iv_content2;
      ImageView ivContent2 = rootView.findViewById(id);
      if (ivContent2 == null) {
        break missingId;
      }

      id = R.id.iv_content3;
      ImageView ivContent3 = rootView.findViewById(id);
      if (ivContent3 == null) {
        break missingId;
      }

      return new ItemHomeOperationLeftASecondRightBinding((LinearLayout) rootView, ivContent1,
          ivContent2, ivContent3);
    }
    // Resolving the name needs the root's Resources, so the message carries the id's full resource
    // name rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
