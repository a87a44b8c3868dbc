/*
 * Binds the layout_photo_book_cover layout, a FrameLayout root with twelve children found by ID:
 * five FrameLayout containers, one BookSpineView and six plain views. An inflate overload creates
 * the view without attaching it, adds it to the parent only on request, and hands it to bind. bind
 * resolves every child in a fixed order and returns a binding only when all twelve exist, so every
 * public field of a returned binding is non-null.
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
import com.yc.photomall.function.photoedit.widget.book.BookSpineView;

public final class LayoutPhotoBookCoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final FrameLayout layoutContentParent;

  @NonNull
  public final FrameLayout layoutSpine;

  @NonNull
  public final FrameLayout layoutSpineContent;

  @NonNull
  public final FrameLayout layoutSpineContentLeft;

  @NonNull
  public final BookSpineView layoutSpineLeft;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewBottomDotted;

  @NonNull
  public final View viewEndDotted;

  @NonNull
  public final View viewSpineBottomDotted;

  @NonNull
  public final View viewSpineTopDotted;

  @NonNull
  public final View viewTopDotted;

  /**
   * The constructor is private, so instances only come from bind, which has already checked every
   * argument for null.
   */
  private LayoutPhotoBookCoverBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull FrameLayout layoutContentParent,
      @NonNull FrameLayout layoutSpine, @NonNull FrameLayout layoutSpineContent,
      @NonNull FrameLayout layoutSpineContentLeft, @NonNull BookSpineView layoutSpineLeft,
      @NonNull View viewBottom, @NonNull View viewBottomDotted, @NonNull View viewEndDotted,
      @NonNull View viewSpineBottomDotted, @NonNull View viewSpineTopDotted,
      @NonNull View viewTopDotted) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutContentParent = layoutContentParent;
    this.layoutSpine = layoutSpine;
    this.layoutSpineContent = layoutSpineContent;
    this.layoutSpineContentLeft = layoutSpineContentLeft;
    this.layoutSpineLeft = layoutSpineLeft;
    this.viewBottom = viewBottom;
    this.viewBottomDotted = viewBottomDotted;
    this.viewEndDotted = viewEndDotted;
    this.viewSpineBottomDotted = viewSpineBottomDotted;
    this.viewSpineTopDotted = viewSpineTopDotted;
    this.viewTopDotted = viewTopDotted;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoBookCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoBookCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps the parent's layout parameters while
    // leaving attachment to the caller; attachToParent true needs a non-null parent.
    View view = inflater.inflate(R.layout.layout_photo_book_cover, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LayoutPhotoBookCoverBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the twelve lookups, so on a break it names the child that
    // was missing. For instance, if only view_end_dotted is absent, eight lookups succeed, the
    // ninth breaks, and the remaining three are never tried.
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

      // Unlike the back cover binding, layout_spine is read as a FrameLayout here, and the
      // BookSpineView is layout_spine_left below. A view of the wrong class under either ID throws
      // ClassCastException at the assignment.
      id = R.id.layout_spine;
      FrameLayout layoutSpine = rootView.findViewById(id);
      if (layoutSpine == null) {
        break missingId;
      }

      id = R.id.layout_spine_content;
      FrameLayout layoutSpineContent = rootView.findViewById(id);
      if (layoutSpineContent == null) {
        break missingId;
      }

      id = R.id.layout_spine_content_left;
      FrameLayout layoutSpineContentLeft = rootView.findViewById(id);
      if (layoutSpineContentLeft == null) {
        break missingId;
      }

      id = R.id.layout_spine_left;
      BookSpineView layoutSpineLeft = rootView.findViewById(id);
      if (layoutSpineLeft == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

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

      id = R.id.view_spine_bottom_dotted;
      View viewSpineBottomDotted = rootView.findViewById(id);
      if (viewSpineBottomDotted == null) {
        break missingId;
      }

      id = R.id.view_spine_top_dotted;
      View viewSpineTopDotted = rootView.findViewById(id);
      if (viewSpineTopDotted == null) {
        break missingId;
      }

      id = R.id.view_top_dotted;
      View viewTopDotted = rootView.findViewById(id);
      if (viewTopDotted == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups succeed.
      return new LayoutPhotoBookCoverBinding((FrameLayout) rootView, layoutContent,
          layoutContentParent, layoutSpine, layoutSpineContent, layoutSpineContentLeft,
          layoutSpineLeft, viewBottom, viewBottomDotted, viewEndDotted, viewSpineBottomDotted,
          viewSpineTopDotted, viewTopDotted);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
