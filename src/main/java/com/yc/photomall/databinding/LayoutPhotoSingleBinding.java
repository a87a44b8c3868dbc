/*
 * Binds the layout_photo_single layout, whose root is a LinearLayout, to a warning view, a
 * FrameLayout content area, two text labels and four dotted edge views. The inflate overloads
 * produce the view tree and pass it to bind. bind finds each child by ID in declaration order and
 * hands them to the private constructor. A missing ID ends the search there and raises an
 * exception naming it, so a returned binding holds no null field.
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

import com.yc.photomall.R;
import com.yc.photomall.function.photoedit.widget.PhotoEditWarningView;
import com.yc.photomall.widget.MediumBoldTextView;

public final class LayoutPhotoSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoEditWarningView ivSingleWarning;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final MediumBoldTextView tvContent;

  @NonNull
  public final MediumBoldTextView tvIndex;

  @NonNull
  public final View viewBottomDotted;

  @NonNull
  public final View viewEndDotted;

  @NonNull
  public final View viewStartDotted;

  @NonNull
  public final View viewTopDotted;

  private LayoutPhotoSingleBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoEditWarningView ivSingleWarning, @NonNull FrameLayout layoutContent,
      @NonNull MediumBoldTextView tvContent, @NonNull MediumBoldTextView tvIndex,
      @NonNull View viewBottomDotted, @NonNull View viewEndDotted, @NonNull View viewStartDotted,
      @NonNull View viewTopDotted) {
    this.rootView = rootView;
    this.ivSingleWarning = ivSingleWarning;
    this.layoutContent = layoutContent;
    this.tvContent = tvContent;
    this.tvIndex = tvIndex;
    this.viewBottomDotted = viewBottomDotted;
    this.viewEndDotted = viewEndDotted;
    this.viewStartDotted = viewStartDotted;
    this.viewTopDotted = viewTopDotted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment: the root is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding root. It is added below only on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_photo_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoSingleBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_single_warning;
      // The generic findViewById result is cast to PhotoEditWarningView on assignment, so a view
      // of another type under this ID throws ClassCastException instead of the missing-view
      // exception.
      PhotoEditWarningView ivSingleWarning = rootView.findViewById(id);
      if (ivSingleWarning == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      MediumBoldTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        // A null jumps to the throw with id still holding this ID. If tv_content is missing,
        // R.id.tv_content is the ID reported and the lookups from tv_index onward are skipped.
        break missingId;
      }

      id = R.id.tv_index;
      MediumBoldTextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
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

      // The root cast comes last, after all eight children are found, so a root that is not a
      // LinearLayout throws ClassCastException only once every lookup has succeeded.
      return new LayoutPhotoSingleBinding((LinearLayout) rootView, ivSingleWarning, layoutContent,
          tvContent, tvIndex, viewBottomDotted, viewEndDotted, viewStartDotted, viewTopDotted);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
