/*
 * Binds the wall calendar layout: it inflates or accepts a FrameLayout root and resolves one
 * content frame and four dotted edge views by id. Both inflate overloads funnel into bind, which
 * checks each child in turn and throws naming the first one absent. The resulting holder keeps
 * final references to that one view tree.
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

public final class LayoutPhotoWallCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Backed by the id layout_content_2; the Java name drops the underscore before the digit.
   */
  @NonNull
  public final FrameLayout layoutContent2;

  @NonNull
  public final View viewBottomDotted;

  @NonNull
  public final View viewEndDotted;

  @NonNull
  public final View viewStartDotted;

  @NonNull
  public final View viewTopDotted;

  /**
   * Only bind calls this, after confirming all five children exist.
   */
  private LayoutPhotoWallCalendarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutContent2, @NonNull View viewBottomDotted,
      @NonNull View viewEndDotted, @NonNull View viewStartDotted, @NonNull View viewTopDotted) {
    this.rootView = rootView;
    this.layoutContent2 = layoutContent2;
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
  public static LayoutPhotoWallCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoWallCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the returned root is always the layout's
    // root view, which bind needs; a true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_photo_wall_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, because the cast happens only after the lookups succeed.
   */
  @NonNull
  public static LayoutPhotoWallCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run content first, then bottom, end, start and top; the first null decides which
      // id the exception names.
      id = R.id.layout_content_2;
      FrameLayout layoutContent2 = rootView.findViewById(id);
      if (layoutContent2 == null) {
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

      return new LayoutPhotoWallCalendarBinding((FrameLayout) rootView, layoutContent2,
          viewBottomDotted, viewEndDotted, viewStartDotted, viewTopDotted);
    }
    // id still holds the failed lookup's value here, so the message names exactly the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
