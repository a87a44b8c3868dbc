/*
 * Binds the activity_simple_multifragment layout, whose root FrameLayout is also the only exposed
 * view. Because of that, bind needs no id lookup and cannot report a missing view.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

public final class ActivitySimpleMultifragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  private ActivitySimpleMultifragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleMultifragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleMultifragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_simple_multifragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleMultifragmentBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here with an
    // exception whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flContent and the private root are the same object, and a root that is not a FrameLayout
    // fails this cast with ClassCastException.
    FrameLayout flContent = (FrameLayout) rootView;

    return new ActivitySimpleMultifragmentBinding((FrameLayout) rootView, flContent);
  }
}
