/*
 * Binds the single TagFlowLayout child, fl_list, of fragment_coupon_canuse_select, which has a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind returns a binding when
 * fl_list is found and throws a NullPointerException naming fl_list when it is not.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragmentCouponCanuseSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout flList;

  private FragmentCouponCanuseSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout flList) {
    this.rootView = rootView;
    this.flList = flList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponCanuseSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponCanuseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params. Attachment happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_coupon_canuse_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponCanuseSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_list;
      TagFlowLayout flList = rootView.findViewById(id);
      if (flList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is some other view type.
      return new FragmentCouponCanuseSelectBinding((LinearLayout) rootView, flList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
