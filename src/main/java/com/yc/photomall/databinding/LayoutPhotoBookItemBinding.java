/*
 * Binds the layout_photo_book_item layout, a FrameLayout root with ten children found by ID, plus
 * the root itself exposed as layoutRoot. An inflate overload creates the view unattached, adds it
 * to the parent when asked, and passes it to bind. bind returns a binding only if every lookup
 * succeeds and throws otherwise. layoutRoot and the value of getRoot are the same object, so
 * either can be used where the root is needed.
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

public final class LayoutPhotoBookItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final FrameLayout layoutContentParent;

  /**
   * Not found by ID: bind fills it with the root view cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final View viewBottomDotted;

  @NonNull
  public final View viewEndDotted;

  @NonNull
  public final View viewEndStartDotted;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  @NonNull
  public final View viewStartDotted;

  @NonNull
  public final View viewStartEndDotted;

  @NonNull
  public final View viewTopDotted;

  private LayoutPhotoBookItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull FrameLayout layoutContentParent,
      @NonNull FrameLayout layoutRoot, @NonNull View viewBottomDotted,
      @NonNull View viewEndDotted, @NonNull View viewEndStartDotted, @NonNull View viewLeft,
      @NonNull View viewRight, @NonNull View viewStartDotted, @NonNull View viewStartEndDotted,
      @NonNull View viewTopDotted) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutContentParent = layoutContentParent;
    this.layoutRoot = layoutRoot;
    this.viewBottomDotted = viewBottomDotted;
    this.viewEndDotted = viewEndDotted;
    this.viewEndStartDotted = viewEndStartDotted;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
    this.viewStartDotted = viewStartDotted;
    this.viewStartEndDotted = viewStartEndDotted;
    this.viewTopDotted = viewTopDotted;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so its layout parameters apply. The view is attached below only when
    // attachToParent is true, which then requires a non-null parent.
    View view = inflater.inflate(R.layout.layout_photo_book_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LayoutPhotoBookItemBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID in id, so a break leaves id naming the missing child for the
    // error message after the block.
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

      // The root cast sits between lookups. A root that is not a FrameLayout throws
      // ClassCastException only after layout_content and layout_content_parent were found, and
      // before any of the eight plain View lookups run.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.view_bottom_dotted;
      View viewBottomDotted = rootView.findViewById(id);
      if (viewBottomDotted == null) {
        break missingId;
      }

      id = R.id.view_end_dotted;
      View viewEndDotted = rootView.findViewById(id);
      if (viewEndDotted == null) {
        break missingId;
      }

      id = R.id.view_end_start_dotted;
      View viewEndStartDotted = rootView.findViewById(id);
      if (viewEndStartDotted == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = rootView.findViewById(id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = rootView.findViewById(id);
      if (viewRight == null) {
        break missingId;
      }

      id = R.id.view_start_dotted;
      View viewStartDotted = rootView.findViewById(id);
      if (viewStartDotted == null) {
        break missingId;
      }

      id = R.id.view_start_end_dotted;
      View viewStartEndDotted = rootView.findViewById(id);
      if (viewStartEndDotted == null) {
        break missingId;
      }

      // If only view_top_dotted is missing, all nine earlier lookups succeed and the message names
      // view_top_dotted, the last ID tried.
      id = R.id.view_top_dotted;
      View viewTopDotted = rootView.findViewById(id);
      if (viewTopDotted == null) {
        break missingId;
      }

      return new LayoutPhotoBookItemBinding((FrameLayout) rootView, layoutContent,
          layoutContentParent, layoutRoot, viewBottomDotted, viewEndDotted, viewEndStartDotted,
          viewLeft, viewRight, viewStartDotted, viewStartEndDotted, viewTopDotted);
    }
    // Reached only through a break; the full resource name makes the NullPointerException message
    // point at the layout's child by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
