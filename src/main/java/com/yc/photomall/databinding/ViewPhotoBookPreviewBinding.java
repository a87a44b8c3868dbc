/*
 * Wraps the view_photo_book_preview layout under a FrameLayout root, holding three FrameLayout
 * containers, a BookSpineView and six plain View children as typed final fields. Callers inflate
 * or bind once and then use the fields directly, so all ten lookups happen up front. bind checks
 * the children one at a time in a fixed order, and a binding exists only if every one is present.
 * The first absent id stops construction and puts its resource name in the exception.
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

public final class ViewPhotoBookPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final FrameLayout layoutContentParent;

  @NonNull
  public final FrameLayout layoutSpineContentLeft;

  /**
   * Typed as BookSpineView, so a layout that declares a different class under layout_spine_left
   * makes the assignment in bind throw ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final BookSpineView layoutSpineLeft;

  /**
   * The six fields from here on are typed only as View, so callers get base View methods such as
   * visibility and layout params without a cast.
   */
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

  private ViewPhotoBookPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull FrameLayout layoutContentParent,
      @NonNull FrameLayout layoutSpineContentLeft, @NonNull BookSpineView layoutSpineLeft,
      @NonNull View viewBottom, @NonNull View viewBottomDotted, @NonNull View viewEndDotted,
      @NonNull View viewSpineBottomDotted, @NonNull View viewSpineTopDotted,
      @NonNull View viewTopDotted) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutContentParent = layoutContentParent;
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
  public static ViewPhotoBookPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoBookPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given, so root is always the layout's
    // own root and not the parent. bind and its FrameLayout cast below depend on that.
    View root = inflater.inflate(R.layout.view_photo_book_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoBookPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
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

      id = R.id.layout_spine_content_left;
      FrameLayout layoutSpineContentLeft = rootView.findViewById(id);
      if (layoutSpineContentLeft == null) {
        break missingId;
      }

      id = R.id.layout_spine_left;
      // A null result here only means the id is absent. If the id resolves to a view of another
      // class, the implicit cast throws instead and the break is never reached.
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

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      // Reordering one without the other would swap fields of the same declared type, such as the
      // three FrameLayouts, without any error.
      return new ViewPhotoBookPreviewBinding((FrameLayout) rootView, layoutContent,
          layoutContentParent, layoutSpineContentLeft, layoutSpineLeft, viewBottom,
          viewBottomDotted, viewEndDotted, viewSpineBottomDotted, viewSpineTopDotted,
          viewTopDotted);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
