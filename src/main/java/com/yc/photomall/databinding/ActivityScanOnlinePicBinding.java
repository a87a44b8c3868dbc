/*
 * Binds the online-picture viewer layout to typed fields: a point container, an included black app
 * bar, and two ViewPager2 views. The inflate methods load activity_scan_online_pic and pass the
 * root to bind, which checks the four IDs in a fixed order and stops at the first one that is
 * absent. The result holds the root as a RelativeLayout plus one nested binding for the app bar.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.yc.photomall.R;

public final class ActivityScanOnlinePicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutPoint;

  /**
   * Nested binding for the included app bar; its views live inside that object, not as fields of
   * this class.
   */
  @NonNull
  public final IncludeAppBarBlackBinding layoutTitle;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ViewPager2 viewPagerAd;

  private ActivityScanOnlinePicBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutPoint, @NonNull IncludeAppBarBlackBinding layoutTitle,
      @NonNull ViewPager2 viewPager, @NonNull ViewPager2 viewPagerAd) {
    this.rootView = rootView;
    this.layoutPoint = layoutPoint;
    this.layoutTitle = layoutTitle;
    this.viewPager = viewPager;
    this.viewPagerAd = viewPagerAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanOnlinePicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no parent layout params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanOnlinePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_online_pic, parent, false);
    // attachToParent true with a null parent fails at addView, so callers must pair true with a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanOnlinePicBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.layout_point;
      LinearLayout layoutPoint = rootView.findViewById(id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Looked up as a plain View by its include ID, then wrapped by the nested binding's bind,
      // which gets this include root rather than the screen root.
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      IncludeAppBarBlackBinding binding_layoutTitle = IncludeAppBarBlackBinding.bind(layoutTitle);

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // A second, separate ViewPager2 with its own ID; both pagers must be present or bind throws.
      id = R.id.view_pager_ad;
      ViewPager2 viewPagerAd = rootView.findViewById(id);
      if (viewPagerAd == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root element and throws ClassCastException otherwise.
      return new ActivityScanOnlinePicBinding((RelativeLayout) rootView, layoutPoint,
          binding_layoutTitle, viewPager, viewPagerAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
