/*
 * Wraps an inflated item_photo_wall_calendar_horizontal view tree and exposes its four required
 * children as typed final fields, two of which are nested bindings for included layouts. Both
 * inflate overloads build the tree from that layout and pass its root to bind. bind looks up each
 * child by ID in a fixed order, then either builds the holder or throws an error naming the first
 * absent view. After construction the holder never searches the hierarchy again, so callers read
 * the fields directly.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ItemPhotoWallCalendarHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutPhotoWallCalendarBinding layoutContent;

  @NonNull
  public final LayoutPhotoWarningBinding layoutPhotoWarning;

  @NonNull
  public final MediumBoldTextView tvContent;

  @NonNull
  public final MediumBoldTextView tvIndex;

  private ItemPhotoWallCalendarHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPhotoWallCalendarBinding layoutContent,
      @NonNull LayoutPhotoWarningBinding layoutPhotoWarning,
      @NonNull MediumBoldTextView tvContent, @NonNull MediumBoldTextView tvIndex) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutPhotoWarning = layoutPhotoWarning;
    this.tvContent = tvContent;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoWallCalendarHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoWallCalendarHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, but returns the
    // item root instead of the parent. Attaching separately therefore keeps bind working on the
    // item root. When attachToParent is true, parent must be non-null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.item_photo_wall_calendar_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoWallCalendarHorizontalBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      View layoutContent = rootView.findViewById(R.id.layout_content);
      if (layoutContent == null) {
        id = R.id.layout_content;
        break missingId;
      }
      // The included view is wrapped by its own binding at once. Any failure inside that bind
      // surfaces before layout_photo_warning is even looked up.
      LayoutPhotoWallCalendarBinding binding_layoutContent = LayoutPhotoWallCalendarBinding.bind(layoutContent);

      View layoutPhotoWarning = rootView.findViewById(R.id.layout_photo_warning);
      if (layoutPhotoWarning == null) {
        id = R.id.layout_photo_warning;
        break missingId;
      }
      LayoutPhotoWarningBinding binding_layoutPhotoWarning = LayoutPhotoWarningBinding.bind(layoutPhotoWarning);

      MediumBoldTextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }

      MediumBoldTextView tvIndex = rootView.findViewById(R.id.tv_index);
      if (tvIndex == null) {
        id = R.id.tv_index;
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here with
      // ClassCastException rather than with the missing-view error.
      return new ItemPhotoWallCalendarHorizontalBinding((LinearLayout) rootView, binding_layoutContent,
          binding_layoutPhotoWarning, tvContent, tvIndex);
    }
    // Example: if only tv_index is absent, id ends as R.id.tv_index, and the message is "Missing
    // required view with ID: " plus a resource name of the form package:id/tv_index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
