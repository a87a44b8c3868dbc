/*
 * Maps the activity_photo_edit_image_picker layout onto typed fields for two image buttons, a
 * TabLayout and a ViewPager2. inflate builds the tree from the layout and passes the root to bind.
 * bind looks up every child by id in a fixed order and either returns a holder with all four, or
 * throws an exception naming the first child it could not find. The root view must be a
 * LinearLayout.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.yc.photomall.R;

public final class ActivityPhotoEditImagePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnProjection;

  @NonNull
  public final TabLayout layoutTab;

  @NonNull
  public final ViewPager2 vpContent;

  private ActivityPhotoEditImagePickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnProjection,
      @NonNull TabLayout layoutTab, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnProjection = btnProjection;
    this.layoutTab = layoutTab;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoEditImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no container-derived layout params, and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoEditImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed; a true attachToParent is honoured by the explicit addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_edit_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoEditImagePickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups stop at the first null. For example, if btn_back is found but btn_projection is
      // not, id still holds R.id.btn_projection when the block is left, so the message names that
      // resource and the tab and pager lookups never run.
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_projection;
      ImageButton btnProjection = rootView.findViewById(id);
      if (btnProjection == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      TabLayout layoutTab = rootView.findViewById(id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast fails with ClassCastException for a
      // root that is not a LinearLayout.
      return new ActivityPhotoEditImagePickerBinding((LinearLayout) rootView, btnBack, btnProjection,
          layoutTab, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resolved resource name appended, so the failing
    // layout entry is readable in the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
