/*
 * Binds the layout_photo_book_text_edit_item layout to four dotted edge views found by ID. Its
 * FrameLayout root serves as both rootView and layoutContent. Either inflate overload leads to
 * bind, which returns a fully populated binding or throws on the first ID it cannot find.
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

public final class LayoutPhotoBookTextEditItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final View viewBottomDotted;

  @NonNull
  public final View viewEndDotted;

  @NonNull
  public final View viewStartDotted;

  @NonNull
  public final View viewTopDotted;

  private LayoutPhotoBookTextEditItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull View viewBottomDotted,
      @NonNull View viewEndDotted, @NonNull View viewStartDotted, @NonNull View viewTopDotted) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.viewBottomDotted = viewBottomDotted;
    this.viewEndDotted = viewEndDotted;
    this.viewStartDotted = viewStartDotted;
    this.viewTopDotted = viewTopDotted;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoBookTextEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoBookTextEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but not attached, then added by hand. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_photo_book_text_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoBookTextEditItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup is done for layoutContent; it is the root cast to FrameLayout, so a root of
      // another type fails here with ClassCastException.
      FrameLayout layoutContent = (FrameLayout) rootView;

      id = R.id.view_bottom_dotted;
      View viewBottomDotted = rootView.findViewById(id);
      // A null here jumps past the return to the throw below, with id still set to
      // R.id.view_bottom_dotted so the message names that view.
      if (viewBottomDotted == null) {
        break missingId;
      }

      id = R.id.view_end_dotted;
      View viewEndDotted = rootView.findViewById(id);
      if (viewEndDotted == null) {
        break missingId;
      }

      id = R.id.view_start_dotted;
      View viewStartDotted = rootView.findViewById(id);
      if (viewStartDotted == null) {
        break missingId;
      }

      id = R.id.view_top_dotted;
      View viewTopDotted = rootView.findViewById(id);
      if (viewTopDotted == null) {
        break missingId;
      }

      return new LayoutPhotoBookTextEditItemBinding((FrameLayout) rootView, layoutContent,
          viewBottomDotted, viewEndDotted, viewStartDotted, viewTopDotted);
    }
    // getResourceName turns the integer ID into its package, type and entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
