/*
 * Binds the layout_photo_desk_calendar layout to four FrameLayout containers and two sets of four
 * dotted edge views, one set prefixed "right". Unlike the two photo book bindings, every
 * FrameLayout field here, including layoutContentParent, is a separate child found by ID, and the
 * root is kept only as rootView. Both inflate overloads end in bind. bind checks the twelve IDs in
 * a fixed order and either returns a binding with all fields non-null or throws, naming the first
 * ID it failed to find.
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

public final class LayoutPhotoDeskCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutContentParent;

  @NonNull
  public final FrameLayout layoutLeftContent;

  @NonNull
  public final FrameLayout layoutRightContent;

  @NonNull
  public final FrameLayout layoutRightContentParent;

  @NonNull
  public final View viewBottomDotted;

  @NonNull
  public final View viewEndDotted;

  @NonNull
  public final View viewRightBottomDotted;

  @NonNull
  public final View viewRightEndDotted;

  @NonNull
  public final View viewRightStartDotted;

  @NonNull
  public final View viewRightTopDotted;

  @NonNull
  public final View viewStartDotted;

  @NonNull
  public final View viewTopDotted;

  private LayoutPhotoDeskCalendarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutContentParent, @NonNull FrameLayout layoutLeftContent,
      @NonNull FrameLayout layoutRightContent, @NonNull FrameLayout layoutRightContentParent,
      @NonNull View viewBottomDotted, @NonNull View viewEndDotted,
      @NonNull View viewRightBottomDotted, @NonNull View viewRightEndDotted,
      @NonNull View viewRightStartDotted, @NonNull View viewRightTopDotted,
      @NonNull View viewStartDotted, @NonNull View viewTopDotted) {
    this.rootView = rootView;
    this.layoutContentParent = layoutContentParent;
    this.layoutLeftContent = layoutLeftContent;
    this.layoutRightContent = layoutRightContent;
    this.layoutRightContentParent = layoutRightContentParent;
    this.viewBottomDotted = viewBottomDotted;
    this.viewEndDotted = viewEndDotted;
    this.viewRightBottomDotted = viewRightBottomDotted;
    this.viewRightEndDotted = viewRightEndDotted;
    this.viewRightStartDotted = viewRightStartDotted;
    this.viewRightTopDotted = viewRightTopDotted;
    this.viewStartDotted = viewStartDotted;
    this.viewTopDotted = viewTopDotted;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoDeskCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoDeskCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout params. Attachment is done by addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_photo_desk_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoDeskCalendarBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_content_parent;
      // findViewById is generic, so assigning its result to FrameLayout casts it. A view of
      // another type under this ID throws ClassCastException instead of the missing-view
      // exception.
      FrameLayout layoutContentParent = rootView.findViewById(id);
      if (layoutContentParent == null) {
        break missingId;
      }

      id = R.id.layout_left_content;
      FrameLayout layoutLeftContent = rootView.findViewById(id);
      if (layoutLeftContent == null) {
        break missingId;
      }

      id = R.id.layout_right_content;
      FrameLayout layoutRightContent = rootView.findViewById(id);
      if (layoutRightContent == null) {
        break missingId;
      }

      id = R.id.layout_right_content_parent;
      FrameLayout layoutRightContentParent = rootView.findViewById(id);
      if (layoutRightContentParent == null) {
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

      id = R.id.view_right_bottom_dotted;
      View viewRightBottomDotted = rootView.findViewById(id);
      if (viewRightBottomDotted == null) {
        break missingId;
      }

      id = R.id.view_right_end_dotted;
      View viewRightEndDotted = rootView.findViewById(id);
      // A null at any step exits the labeled block. A missing view_right_end_dotted, for instance,
      // leaves id equal to R.id.view_right_end_dotted, and the four IDs after it are not searched.
      if (viewRightEndDotted == null) {
        break missingId;
      }

      id = R.id.view_right_start_dotted;
      View viewRightStartDotted = rootView.findViewById(id);
      if (viewRightStartDotted == null) {
        break missingId;
      }

      id = R.id.view_right_top_dotted;
      View viewRightTopDotted = rootView.findViewById(id);
      if (viewRightTopDotted == null) {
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

      // The root is cast to FrameLayout only here, after all lookups succeed, so a root of another
      // type still has its children checked first.
      return new LayoutPhotoDeskCalendarBinding((FrameLayout) rootView, layoutContentParent,
          layoutLeftContent, layoutRightContent, layoutRightContentParent, viewBottomDotted,
          viewEndDotted, viewRightBottomDotted, viewRightEndDotted, viewRightStartDotted,
          viewRightTopDotted, viewStartDotted, viewTopDotted);
    }
    // Converts the last ID tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
