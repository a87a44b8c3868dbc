/*
 * Binds the picture-selection screen layout to typed fields: a back button, a completion label, a
 * selection CheckBox, a horizontal scroller with a LinearLayout container, and a ViewPager2, all
 * under a LinearLayout root. The inflate methods load activity_scan_pic and pass the root to bind,
 * which checks six IDs in a fixed order and throws naming the first one it cannot find. The
 * constructor is private, so bind is the only way to get an instance.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ActivityScanPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as the app's MediumBoldTextView, so the view under btn_complete must be that class or a
   * subclass, or the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final MediumBoldTextView btnComplete;

  @NonNull
  public final CheckBox btnSel;

  /**
   * The scroll view and layoutContainer are bound separately, so code can reach the container
   * without walking the scroll view's children.
   */
  @NonNull
  public final HorizontalScrollView horizontalSv;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityScanPicBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull MediumBoldTextView btnComplete, @NonNull CheckBox btnSel,
      @NonNull HorizontalScrollView horizontalSv, @NonNull LinearLayout layoutContainer,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnComplete = btnComplete;
    this.btnSel = btnSel;
    this.horizontalSv = horizontalSv;
    this.layoutContainer = layoutContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no parent layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_scan_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanPicBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      MediumBoldTextView btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_sel;
      // findViewById assigns to the declared type, so a view under btn_sel that is not a CheckBox
      // throws ClassCastException rather than taking this null branch.
      CheckBox btnSel = rootView.findViewById(id);
      if (btnSel == null) {
        break missingId;
      }

      id = R.id.horizontal_sv;
      HorizontalScrollView horizontalSv = rootView.findViewById(id);
      if (horizontalSv == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityScanPicBinding((LinearLayout) rootView, btnBack, btnComplete, btnSel,
          horizontalSv, layoutContainer, viewPager);
    }
    // The message names only the first missing view; for example, with both horizontal_sv and
    // view_pager absent, only horizontal_sv is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
