/*
 * Binds the fragment_coupon_select layout: a button, a TagFlowLayout, an ImageView and a
 * MediumBoldTextView under a LinearLayout root. Either inflate overload creates the tree and
 * delegates to bind. bind resolves the four IDs in order and returns an instance holding all of
 * them, or throws for the first one that is absent. The fields are final and set once, so a new
 * tree needs a new binding.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragmentCouponSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final TagFlowLayout flList;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MediumBoldTextView tvTitleName;

  private FragmentCouponSelectBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull TagFlowLayout flList, @NonNull ImageView ivClose,
      @NonNull MediumBoldTextView tvTitleName) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.flList = flList;
    this.ivClose = ivClose;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater itself. The addView below handles it and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_coupon_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponSelectBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which ID an error names. If fl_list and iv_close are both
    // missing, fl_list is reported because it comes first.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.fl_list;
      TagFlowLayout flList = rootView.findViewById(id);
      if (flList == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      MediumBoldTextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      return new FragmentCouponSelectBinding((LinearLayout) rootView, btSubmit, flList, ivClose,
          tvTitleName);
    }
    // The resource name replaces the bare integer in the message, so the missing view can be
    // located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
