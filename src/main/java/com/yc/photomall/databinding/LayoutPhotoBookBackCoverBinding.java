/*
 * Binds the layout_photo_book_back_cover layout, a FrameLayout root with seven children found by
 * ID, among them a BookSpineView and a ShadowLayout. inflate creates the view unattached, adds it
 * to the given parent on request, then hands it to bind. bind resolves the children in a fixed
 * order and either returns a binding in which every field is set or throws, so callers never see a
 * half-filled binding.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.yc.photomall.R;
import com.yc.photomall.function.photoedit.widget.book.BookSpineView;

public final class LayoutPhotoBookBackCoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final FrameLayout layoutContentParent;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final ShadowLayout layoutShare;

  @NonNull
  public final BookSpineView layoutSpine;

  @NonNull
  public final FrameLayout layoutSpineContent;

  @NonNull
  public final View viewBottom;

  private LayoutPhotoBookBackCoverBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull FrameLayout layoutContentParent,
      @NonNull LinearLayout layoutRight, @NonNull ShadowLayout layoutShare,
      @NonNull BookSpineView layoutSpine, @NonNull FrameLayout layoutSpineContent,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutContentParent = layoutContentParent;
    this.layoutRight = layoutRight;
    this.layoutShare = layoutShare;
    this.layoutSpine = layoutSpine;
    this.layoutSpineContent = layoutSpineContent;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoBookBackCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoBookBackCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the parent's layout parameters apply without
    // adding the view twice; with attachToParent true, parent must not be null.
    View view = inflater.inflate(R.layout.layout_photo_book_back_cover, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LayoutPhotoBookBackCoverBinding bind(@NonNull View rootView) {
    // Lookups run in the order of the assignments to id, and the first one that finds nothing ends
    // the block. For example, if layout_share is absent, the first three succeed, id holds
    // R.id.layout_share, and the exception message ends with that ID's resource name.
    int id;
    missingId: {
      id = R.id.layout_content;
      FrameLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_content_parent;
      FrameLayout layoutContentParent = rootView.findViewById(id);
      if (layoutContentParent == null) {
        break missingId;
      }

      id = R.id.layout_right;
      LinearLayout layoutRight = rootView.findViewById(id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.layout_share;
      // findViewById is generic, so a view with this ID of a class other than ShadowLayout fails
      // with ClassCastException on this assignment rather than returning null.
      ShadowLayout layoutShare = rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_spine;
      BookSpineView layoutSpine = rootView.findViewById(id);
      if (layoutSpine == null) {
        break missingId;
      }

      id = R.id.layout_spine_content;
      FrameLayout layoutSpineContent = rootView.findViewById(id);
      if (layoutSpineContent == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a FrameLayout is reported only after all
      // seven children were found.
      return new LayoutPhotoBookBackCoverBinding((FrameLayout) rootView, layoutContent,
          layoutContentParent, layoutRight, layoutShare, layoutSpine, layoutSpineContent,
          viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
