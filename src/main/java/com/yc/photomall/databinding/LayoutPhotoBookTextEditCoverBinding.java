/*
 * Binds the layout_photo_book_text_edit_cover layout to typed fields. Both inflate overloads build
 * the view tree and pass its root to bind, which looks up eight dotted child views by ID and hands
 * them to the private constructor. The FrameLayout root also serves as layoutContent. If an ID is
 * not found, bind stops at the first missing one and throws, so a returned binding holds no null
 * field.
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

public final class LayoutPhotoBookTextEditCoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same instance as rootView, because bind casts the root instead of searching for a
   * child with its own ID.
   */
  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final View viewBottomDotted;

  @NonNull
  public final View viewBottomDottedBordure;

  @NonNull
  public final View viewEndDotted;

  @NonNull
  public final View viewEndDottedBordure;

  @NonNull
  public final View viewStartDotted;

  @NonNull
  public final View viewStartDottedBordure;

  @NonNull
  public final View viewTopDotted;

  @NonNull
  public final View viewTopDottedBordure;

  private LayoutPhotoBookTextEditCoverBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull View viewBottomDotted,
      @NonNull View viewBottomDottedBordure, @NonNull View viewEndDotted,
      @NonNull View viewEndDottedBordure, @NonNull View viewStartDotted,
      @NonNull View viewStartDottedBordure, @NonNull View viewTopDotted,
      @NonNull View viewTopDottedBordure) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.viewBottomDotted = viewBottomDotted;
    this.viewBottomDottedBordure = viewBottomDottedBordure;
    this.viewEndDotted = viewEndDotted;
    this.viewEndDottedBordure = viewEndDottedBordure;
    this.viewStartDotted = viewStartDotted;
    this.viewStartDottedBordure = viewStartDottedBordure;
    this.viewTopDotted = viewTopDotted;
    this.viewTopDottedBordure = viewTopDottedBordure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoBookTextEditCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is returned as a detached
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoBookTextEditCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent's layout params apply to root without the inflater
    // adding it. The add happens below only on request, and then parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_photo_book_text_edit_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoBookTextEditCoverBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than the missing-view exception.
      FrameLayout layoutContent = (FrameLayout) rootView;

      id = R.id.view_bottom_dotted;
      View viewBottomDotted = rootView.findViewById(id);
      // A null exits the labeled block and skips the return. If view_end_dotted is absent, for
      // example, id still holds R.id.view_end_dotted and the later IDs are never searched.
      if (viewBottomDotted == null) {
        break missingId;
      }

      id = R.id.view_bottom_dotted_bordure;
      View viewBottomDottedBordure = rootView.findViewById(id);
      if (viewBottomDottedBordure == null) {
        break missingId;
      }

      id = R.id.view_end_dotted;
      View viewEndDotted = rootView.findViewById(id);
      if (viewEndDotted == null) {
        break missingId;
      }

      id = R.id.view_end_dotted_bordure;
      View viewEndDottedBordure = rootView.findViewById(id);
      if (viewEndDottedBordure == null) {
        break missingId;
      }

      id = R.id.view_start_dotted;
      View viewStartDotted = rootView.findViewById(id);
      if (viewStartDotted == null) {
        break missingId;
      }

      id = R.id.view_start_dotted_bordure;
      View viewStartDottedBordure = rootView.findViewById(id);
      if (viewStartDottedBordure == null) {
        break missingId;
      }

      id = R.id.view_top_dotted;
      View viewTopDotted = rootView.findViewById(id);
      if (viewTopDotted == null) {
        break missingId;
      }

      id = R.id.view_top_dotted_bordure;
      View viewTopDottedBordure = rootView.findViewById(id);
      if (viewTopDottedBordure == null) {
        break missingId;
      }

      return new LayoutPhotoBookTextEditCoverBinding((FrameLayout) rootView, layoutContent,
          viewBottomDotted, viewBottomDottedBordure, viewEndDotted, viewEndDottedBordure,
          viewStartDotted, viewStartDottedBordure, viewTopDotted, viewTopDottedBordure);
    }
    // Expands the stored integer ID into its resource name, so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
