/*
 * Binds the item_photo_desk_calendar layout, whose root LinearLayout holds three sub-layouts, each
 * exposed as its own binding object rather than as a plain view. bind finds each sub-layout's top
 * view by ID and passes it to that binding class's bind, so nested views are reached as
 * layoutContent.<field> and so on. A missing sub-layout view stops binding with an exception
 * naming its ID.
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

@SuppressWarnings("unused")
public final class ItemPhotoDeskCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Is a binding whose root is the view bind found under layout_bottom, not a view field itself.
   */
  @NonNull
  public final LayoutPhotoBookBottomBinding layoutBottom;

  @NonNull
  public final LayoutPhotoDeskCalendarBinding layoutContent;

  @NonNull
  public final LayoutPhotoWarningBinding layoutPhotoWarning;

  private ItemPhotoDeskCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPhotoBookBottomBinding layoutBottom,
      @NonNull LayoutPhotoDeskCalendarBinding layoutContent,
      @NonNull LayoutPhotoWarningBinding layoutPhotoWarning) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.layoutPhotoWarning = layoutPhotoWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoDeskCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoDeskCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_desk_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoDeskCalendarBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each sub-layout is checked and bound before the next ID is tried, so an exception from a
      // nested bind stops the lookups that follow it.
      id = R.id.layout_bottom;
      View layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The found view becomes the root of the nested binding, which resolves that sub-layout's
      // own children.
      LayoutPhotoBookBottomBinding binding_layoutBottom = LayoutPhotoBookBottomBinding.bind(layoutBottom);

      id = R.id.layout_content;
      View layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }
      LayoutPhotoDeskCalendarBinding binding_layoutContent = LayoutPhotoDeskCalendarBinding.bind(layoutContent);

      id = R.id.layout_photo_warning;
      View layoutPhotoWarning = rootView.findViewById(id);
      if (layoutPhotoWarning == null) {
        break missingId;
      }
      LayoutPhotoWarningBinding binding_layoutPhotoWarning = LayoutPhotoWarningBinding.bind(layoutPhotoWarning);

      // Reached only after all three nested bindings were created; the root must be a LinearLayout
      // or the cast throws.
      return new ItemPhotoDeskCalendarBinding((LinearLayout) rootView, binding_layoutBottom,
          binding_layoutContent, binding_layoutPhotoWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
