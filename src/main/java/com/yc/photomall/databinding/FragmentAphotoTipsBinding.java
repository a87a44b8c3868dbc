/*
 * Binds the fragment_aphoto_tips layout, whose root is itself a single ImageView with no child
 * lookups. inflate builds that view and bind wraps it, so getRoot returns the image view directly.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

import java.util.Objects;

public final class FragmentAphotoTipsBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private FragmentAphotoTipsBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAphotoTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAphotoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent afterwards, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_aphoto_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAphotoTipsBinding bind(@NonNull View rootView) {
    // With no child views to look up, there is no missing-ID path. A null root fails here with the
    // message rootView, and a root of another type fails the ImageView cast below.
    Objects.requireNonNull(rootView, "rootView");
    return new FragmentAphotoTipsBinding((ImageView) rootView);
  }
}
