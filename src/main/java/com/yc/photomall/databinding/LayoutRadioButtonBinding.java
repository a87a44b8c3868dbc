/*
 * Binds a layout whose root is itself the only view of interest, a RadioButton, so no child
 * lookups are needed. Both inflate overloads create the view and pass it to bind, which wraps it
 * in a holder.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

public final class LayoutRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  /**
   * The binding carries no child fields; getRoot is its only access to the view.
   */
  private LayoutRadioButtonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit branch below, so bind receives the RadioButton itself and
    // not the parent.
    View root = inflater.inflate(R.layout.layout_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to look up, there is no missing-id path; the only checks are the null test
   * and the cast.
   */
  @NonNull
  public static LayoutRadioButtonBinding bind(@NonNull View rootView) {
    // Fails fast with a message naming the parameter, instead of a less clear failure inside the
    // cast or the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if a view of another type is passed, for example the parent rather
    // than the inflated root.
    return new LayoutRadioButtonBinding((RadioButton) rootView);
  }
}
