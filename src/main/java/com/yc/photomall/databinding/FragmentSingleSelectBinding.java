/*
 * Binds the fragment_single_select layout, exposing a Button, a TagFlowLayout from the com.zhy
 * flowlayout library and an ImageView under a LinearLayout root. Both inflate overloads end in
 * bind, which resolves bt_submit, fl_list and iv_close in that order. It builds the holder only
 * when all three are present. The first id that cannot be found is reported through a
 * NullPointerException whose message carries its full resource name.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragmentSingleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final TagFlowLayout flList;

  @NonNull
  public final ImageView ivClose;

  private FragmentSingleSelectBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull TagFlowLayout flList, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.flList = flList;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the inflated layout root rather than parent, so
    // the value passed to bind is always the layout itself; attaching is left to the check that
    // follows.
    View root = inflater.inflate(R.layout.fragment_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleSelectBinding bind(@NonNull View rootView) {
    int id;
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

      // The cast to LinearLayout throws ClassCastException if bind receives a tree whose root is
      // another view type.
      return new FragmentSingleSelectBinding((LinearLayout) rootView, btSubmit, flList, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
