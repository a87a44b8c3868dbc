/*
 * Holds the item_photo_wall_calendar_vertical view tree and gives typed access to its three
 * required children: two included layouts wrapped in their own bindings, and one bold text view.
 * The inflate overloads create the tree and pass its root to bind. bind resolves the children in
 * declaration order and either returns a finished holder or throws with the name of the first ID
 * it could not find.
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

public final class ItemPhotoWallCalendarVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutPhotoWallCalendarBinding layoutContent;

  @NonNull
  public final LayoutPhotoWarningBinding layoutPhotoWarning;

  @NonNull
  public final MediumBoldTextView tvIndex;

  private ItemPhotoWallCalendarVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPhotoWallCalendarBinding layoutContent,
      @NonNull LayoutPhotoWarningBinding layoutPhotoWarning,
      @NonNull MediumBoldTextView tvIndex) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutPhotoWarning = layoutPhotoWarning;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoWallCalendarVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root keeps whatever layout
    // params the inflater gives it without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoWallCalendarVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching happens through addView below, so the value
    // handed to bind is the item root whether or not a parent is used. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_photo_wall_calendar_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoWallCalendarVerticalBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      View layoutContent = rootView.findViewById(R.id.layout_content);
      if (layoutContent == null) {
        id = R.id.layout_content;
        break missingId;
      }
      // The included calendar layout is bound before later lookups. If that nested bind fails,
      // layout_photo_warning and tv_index are never checked.
      LayoutPhotoWallCalendarBinding binding_layoutContent = LayoutPhotoWallCalendarBinding.bind(layoutContent);

      View layoutPhotoWarning = rootView.findViewById(R.id.layout_photo_warning);
      if (layoutPhotoWarning == null) {
        id = R.id.layout_photo_warning;
        break missingId;
      }
      LayoutPhotoWarningBinding binding_layoutPhotoWarning = LayoutPhotoWarningBinding.bind(layoutPhotoWarning);

      MediumBoldTextView tvIndex = rootView.findViewById(R.id.tv_index);
      if (tvIndex == null) {
        id = R.id.tv_index;
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemPhotoWallCalendarVerticalBinding((LinearLayout) rootView, binding_layoutContent,
          binding_layoutPhotoWarning, tvIndex);
    }
    // getResourceName converts the integer ID into a readable name, so the error shows, for
    // example, package:id/layout_photo_warning instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
