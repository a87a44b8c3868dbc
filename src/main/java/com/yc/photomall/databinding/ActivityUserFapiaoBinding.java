/*
 * Binds the activity_user_fapiao layout to three typed fields: a material TabLayout, a ViewPager2
 * and the binding of an included title bar. inflate builds the tree and passes it to bind. bind
 * finds each view in id order, binds the title through TitleBarRightTextBinding, and throws a
 * NullPointerException naming the first missing id. This class only holds the views and does not
 * connect the tabs to the pager.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.yc.photomall.R;

public final class ActivityUserFapiaoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds the nested TitleBarRightTextBinding. The title bar's child views are reached through it.
   */
  @NonNull
  public final TitleBarRightTextBinding title;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityUserFapiaoBinding(@NonNull FrameLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull TitleBarRightTextBinding title, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserFapiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFapiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done below when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_user_fapiao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserFapiaoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleBarRightTextBinding binding_title = TitleBarRightTextBinding.bind(title);

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast. All three lookups have already passed their
      // null checks.
      return new ActivityUserFapiaoBinding((FrameLayout) rootView, tabLayout, binding_title,
          viewPager);
    }
    // id is left at the failed lookup. A missing view_pager, for example, fails after tab_layout
    // and title bind, and the message names view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
