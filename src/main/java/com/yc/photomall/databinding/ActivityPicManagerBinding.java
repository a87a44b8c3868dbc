/*
 * Binds the activity_pic_manager layout, holding four required views and a nested
 * IncludeAppBarWhiteBinding for the included title bar. Either inflate overload produces the tree
 * and calls bind. bind resolves each id in turn, wraps the title include in its own binding, and
 * builds the object through the private constructor only after all five lookups succeed. On the
 * first missing id it throws a NullPointerException carrying that id's resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.yc.photomall.R;

public final class ActivityPicManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View type, so any view class under R.id.cover_view passes bind, and only View methods
   * are reachable through it.
   */
  @NonNull
  public final View coverView;

  /**
   * Nested binding built from the view under R.id.layout_title, not that view itself.
   */
  @NonNull
  public final IncludeAppBarWhiteBinding layoutTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout tabLayoutRoot;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityPicManagerBinding(@NonNull LinearLayout rootView, @NonNull View coverView,
      @NonNull IncludeAppBarWhiteBinding layoutTitle, @NonNull TabLayout tabLayout,
      @NonNull FrameLayout tabLayoutRoot, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.layoutTitle = layoutTitle;
    this.tabLayout = tabLayout;
    this.tabLayoutRoot = tabLayoutRoot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only supplies layout params; attaching, when requested, is done by
    // addView, which appends root as the parent's last child.
    View root = inflater.inflate(R.layout.activity_pic_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below, so the error reports the first gap in that order: if both
    // cover_view and view_pager are missing, id still holds R.id.cover_view at the break.
    missingId: {
      id = R.id.cover_view;
      View coverView = rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      IncludeAppBarWhiteBinding binding_layoutTitle = IncludeAppBarWhiteBinding.bind(layoutTitle);

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_root;
      FrameLayout tabLayoutRoot = rootView.findViewById(id);
      if (tabLayoutRoot == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root class throws ClassCastException
      // here.
      return new ActivityPicManagerBinding((LinearLayout) rootView, coverView, binding_layoutTitle,
          tabLayout, tabLayoutRoot, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
