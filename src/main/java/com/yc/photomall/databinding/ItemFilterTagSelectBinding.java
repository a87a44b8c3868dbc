/*
 * Binds item_filter_tag_select, whose whole layout is a single MediumBoldTextView, so there are no
 * child views to look up.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ItemFilterTagSelectBinding implements ViewBinding {
  @NonNull
  private final MediumBoldTextView rootView;

  @NonNull
  public final MediumBoldTextView btContent;

  private ItemFilterTagSelectBinding(@NonNull MediumBoldTextView rootView,
      @NonNull MediumBoldTextView btContent) {
    this.rootView = rootView;
    this.btContent = btContent;
  }

  @Override
  @NonNull
  public MediumBoldTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterTagSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterTagSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent supplies layout parameters, and a true attachToParent
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_filter_tag_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterTagSelectBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null root before the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // btContent and rootView end up as the same object, and a root of any other class throws
    // ClassCastException instead of a missing-view error.
    MediumBoldTextView btContent = (MediumBoldTextView) rootView;

    return new ItemFilterTagSelectBinding((MediumBoldTextView) rootView, btContent);
  }
}
