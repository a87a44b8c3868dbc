/*
 * Wraps one inflated photo tile cover layout and hands out typed references to its content frame,
 * its spine frames and the dotted edge views, so callers never search the view tree themselves.
 * Control enters through either inflate overload, which always ends in bind. bind can also be
 * called directly on a view that is already inflated. bind looks up each required child once, in a
 * fixed order, and either builds the immutable holder or throws for the first child it cannot
 * find. Every reference is final, so a binding stays tied to the one view tree it was built from.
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

/**
 * Holds the root FrameLayout plus three FrameLayout children and twelve plain Views, all found
 * once in bind and never reassigned.
 */
public final class LayoutPhotoTileCoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final FrameLayout layoutSpine;

  @NonNull
  public final FrameLayout layoutSpineContent;

  /**
   * The edge views come in pairs per side (bottom, end, start, top, plus the spine's top and
   * bottom), each pair being a Dotted view and a DottedBordure view.
   */
  @NonNull
  public final View viewBottomDotted;

  @NonNull
  public final View viewBottomDottedBordure;

  @NonNull
  public final View viewEndDotted;

  @NonNull
  public final View viewEndDottedBordure;

  @NonNull
  public final View viewSpineBottomDotted;

  @NonNull
  public final View viewSpineBottomDottedBordure;

  @NonNull
  public final View viewSpineTopDotted;

  @NonNull
  public final View viewSpineTopDottedBordure;

  @NonNull
  public final View viewStartDotted;

  @NonNull
  public final View viewStartDottedBordure;

  @NonNull
  public final View viewTopDotted;

  @NonNull
  public final View viewTopDottedBordure;

  /**
   * Private, so instances only come from bind, which guarantees none of the sixteen arguments is
   * null.
   */
  private LayoutPhotoTileCoverBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull FrameLayout layoutSpine,
      @NonNull FrameLayout layoutSpineContent, @NonNull View viewBottomDotted,
      @NonNull View viewBottomDottedBordure, @NonNull View viewEndDotted,
      @NonNull View viewEndDottedBordure, @NonNull View viewSpineBottomDotted,
      @NonNull View viewSpineBottomDottedBordure, @NonNull View viewSpineTopDotted,
      @NonNull View viewSpineTopDottedBordure, @NonNull View viewStartDotted,
      @NonNull View viewStartDottedBordure, @NonNull View viewTopDotted,
      @NonNull View viewTopDottedBordure) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutSpine = layoutSpine;
    this.layoutSpineContent = layoutSpineContent;
    this.viewBottomDotted = viewBottomDotted;
    this.viewBottomDottedBordure = viewBottomDottedBordure;
    this.viewEndDotted = viewEndDotted;
    this.viewEndDottedBordure = viewEndDottedBordure;
    this.viewSpineBottomDotted = viewSpineBottomDotted;
    this.viewSpineBottomDottedBordure = viewSpineBottomDottedBordure;
    this.viewSpineTopDotted = viewSpineTopDotted;
    this.viewSpineTopDottedBordure = viewSpineTopDottedBordure;
    this.viewStartDotted = viewStartDotted;
    this.viewStartDottedBordure = viewStartDottedBordure;
    this.viewTopDotted = viewTopDotted;
    this.viewTopDottedBordure = viewTopDottedBordure;
  }

  /**
   * Returns the same FrameLayout that bind received, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, so the root gets no parent-derived layout params and
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutPhotoTileCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoTileCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout-param resolution, but attachment is always false here so
    // that adding the view is handled by the explicit branch below, and bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_photo_tile_cover, parent, false);
    // Calling with attachToParent true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected ids; the root itself must be a FrameLayout,
   * or the cast at the end throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static LayoutPhotoTileCoverBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // The label lets any failed lookup jump straight to the error code with one break, instead of
    // nesting fifteen ifs.
    missingId: {
      // Each id is stored before its lookup; lookups run in this order, so if several views are
      // absent the first one in this sequence is the one reported.
      id = R.id.layout_content;
      FrameLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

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

      id = R.id.view_bottom_dotted;
      View viewBottomDotted = rootView.findViewById(id);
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

      id = R.id.view_spine_bottom_dotted;
      View viewSpineBottomDotted = rootView.findViewById(id);
      if (viewSpineBottomDotted == null) {
        break missingId;
      }

      id = R.id.view_spine_bottom_dotted_bordure;
      View viewSpineBottomDottedBordure = rootView.findViewById(id);
      if (viewSpineBottomDottedBordure == null) {
        break missingId;
      }

      id = R.id.view_spine_top_dotted;
      View viewSpineTopDotted = rootView.findViewById(id);
      if (viewSpineTopDotted == null) {
        break missingId;
      }

      id = R.id.view_spine_top_dotted_bordure;
      View viewSpineTopDottedBordure = rootView.findViewById(id);
      if (viewSpineTopDottedBordure == null) {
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

      // Reached only when all fifteen lookups returned non-null, so every field of the new binding
      // is set.
      return new LayoutPhotoTileCoverBinding((FrameLayout) rootView, layoutContent, layoutSpine,
          layoutSpineContent, viewBottomDotted, viewBottomDottedBordure, viewEndDotted,
          viewEndDottedBordure, viewSpineBottomDotted, viewSpineBottomDottedBordure,
          viewSpineTopDotted, viewSpineTopDottedBordure, viewStartDotted, viewStartDottedBordure,
          viewTopDotted, viewTopDottedBordure);
    }
    // Turns the numeric id into its resource name for a readable message; for example, if the
    // layout has everything up to view_end_dotted but lacks that view, id still equals
    // R.id.view_end_dotted and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as NullPointerException, not as a resource error, so callers
    // catching layout problems must catch NPE.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
