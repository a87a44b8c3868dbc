/*
 * Binds the text color layout, whose root view is itself the RecyclerView, so the root and the
 * list field are the same object. bind does no ID lookup: it checks the given view for null and
 * casts it.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

public final class FragmentPhotoTextColorEditBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvContent;

  private FragmentPhotoTextColorEditBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoTextColorEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoTextColorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_photo_text_color_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoTextColorEditBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no findViewById call comes first to fail on null; a null
    // view throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view passed in is cast directly and no child is searched, so it must itself be a
    // RecyclerView or this line throws ClassCastException.
    RecyclerView rvContent = (RecyclerView) rootView;

    return new FragmentPhotoTextColorEditBinding((RecyclerView) rootView, rvContent);
  }
}
