/*
 * Binds item_image_date, a layout made of a single MediumBoldTextView that is both the root and
 * the content view, so bind does no id lookup and has no missing child to report.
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

public final class ItemImageDateBinding implements ViewBinding {
  @NonNull
  private final MediumBoldTextView rootView;

  @NonNull
  public final MediumBoldTextView tvContent;

  private ItemImageDateBinding(@NonNull MediumBoldTextView rootView,
      @NonNull MediumBoldTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public MediumBoldTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageDateBinding bind(@NonNull View rootView) {
    // This explicit check is the only failure with a message in this class, and the message names
    // the parameter rather than a resource id, since there is no child to search for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvContent and rootView end up as the same object, and a root of any other type throws
    // ClassCastException here.
    MediumBoldTextView tvContent = (MediumBoldTextView) rootView;

    return new ItemImageDateBinding((MediumBoldTextView) rootView, tvContent);
  }
}
