/*
 * Binds the activity_standardized_page layout, rooted at a CoordinatorLayout, and exposes its app
 * bar, toolbar, tab layout, pager, list and several image and text views as final fields. The two
 * inflate overloads create the tree and delegate to bind. bind looks up every required id against
 * the root, stops at the first absent one and reports it by resource name. The constructor runs
 * only after all lookups pass, so no view field is null, and getRoot hands back the same
 * CoordinatorLayout that bind received.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ActivityStandardizedPageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the ViewBinding
   * contract to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MediumBoldTextView btn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeadPic;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Typed as plain View because no narrower cast is applied, so any widget under R.id.view_line
   * satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityStandardizedPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MediumBoldTextView btn, @NonNull ImageView ivBack,
      @NonNull ImageView ivHeadPic, @NonNull ImageView ivPic, @NonNull ImageView ivShare,
      @NonNull RecyclerView rvList, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvContent, @NonNull TextView tvPageTitle, @NonNull TextView tvSubTitle,
      @NonNull MediumBoldTextView tvTitle, @NonNull View viewLine, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btn = btn;
    this.ivBack = ivBack;
    this.ivHeadPic = ivHeadPic;
    this.ivPic = ivPic;
    this.ivShare = ivShare;
    this.rvList = rvList;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvContent = tvContent;
    this.tvPageTitle = tvPageTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStandardizedPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, which gives a
    // detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandardizedPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters for that
    // parent without adding it. The conditional addView below then attaches it, and a null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_standardized_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandardizedPageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // The labeled block lets every failed check jump straight to the error path with a single
    // break, keeping the reporting code in one place after the block.
    missingId: {
      // Lookups go in the order the fields are declared, which decides which id is reported when
      // several are absent; with both iv_back and toolbar missing, the break fires at iv_back.
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn;
      MediumBoldTextView btn = (MediumBoldTextView) rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head_pic;
      ImageView ivHeadPic = (ImageView) rootView.findViewById(id);
      if (ivHeadPic == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = (ImageView) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = (TextView) rootView.findViewById(id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = (TextView) rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = (MediumBoldTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No cast is applied here, so only absence can make this step fail.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Every local is non-null at this point, so the only remaining failure is a root that is not
      // a CoordinatorLayout, which throws ClassCastException.
      return new ActivityStandardizedPageBinding((CoordinatorLayout) rootView, appBar, btn, ivBack,
          ivHeadPic, ivPic, ivShare, rvList, tabLayout, toolbar, tvContent, tvPageTitle,
          tvSubTitle, tvTitle, viewLine, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers handling a missing view must catch NullPointerException, and the message is the
    // fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
