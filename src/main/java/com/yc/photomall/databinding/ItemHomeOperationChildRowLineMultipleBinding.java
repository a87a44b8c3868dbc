/*
 * Wraps the item_home_operation_child_row_line_multiple layout, whose root is itself a GridView
 * and which has no child views bound by id.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

public final class ItemHomeOperationChildRowLineMultipleBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  private ItemHomeOperationChildRowLineMultipleBinding(@NonNull GridView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeOperationChildRowLineMultipleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeOperationChildRowLineMultipleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view joins parent only through the
    // addView call below.
    View root = inflater.inflate(R.layout.item_home_operation_child_row_line_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeOperationChildRowLineMultipleBinding bind(@NonNull View rootView) {
    // Unlike the other bindings shown here, bind checks only the root itself; a null rootView
    // throws a NullPointerException whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a GridView throws ClassCastException here.
    return new ItemHomeOperationChildRowLineMultipleBinding((GridView) rootView);
  }
}
