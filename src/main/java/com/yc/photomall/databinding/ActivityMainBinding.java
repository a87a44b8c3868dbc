/*
 * Binds activity_main under a LinearLayout root. It holds four sets of views named with the
 * suffixes headlines, home, mine and works, each set a LinearLayout, an ImageView and a TextView,
 * plus one ViewPager2. inflate creates the tree and passes it to bind, which checks all thirteen
 * ids in order. The public fields then let callers reach every view without further findViewById
 * calls.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.yc.photomall.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private root, which getRoot returns typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadlines;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivWorks;

  /**
   * The layout fields are typed LinearLayout, so each view under these ids must be a LinearLayout,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutHeadlines;

  @NonNull
  public final LinearLayout layoutHome;

  @NonNull
  public final LinearLayout layoutMine;

  @NonNull
  public final LinearLayout layoutWorks;

  @NonNull
  public final TextView tvHeadlines;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvWorks;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Private, since only bind calls it, after every argument has been checked for null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeadlines,
      @NonNull ImageView ivHome, @NonNull ImageView ivMine, @NonNull ImageView ivWorks,
      @NonNull LinearLayout layoutHeadlines, @NonNull LinearLayout layoutHome,
      @NonNull LinearLayout layoutMine, @NonNull LinearLayout layoutWorks,
      @NonNull TextView tvHeadlines, @NonNull TextView tvHome, @NonNull TextView tvMine,
      @NonNull TextView tvWorks, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.ivHeadlines = ivHeadlines;
    this.ivHome = ivHome;
    this.ivMine = ivMine;
    this.ivWorks = ivWorks;
    this.layoutHeadlines = layoutHeadlines;
    this.layoutHome = layoutHome;
    this.layoutMine = layoutMine;
    this.layoutWorks = layoutWorks;
    this.tvHeadlines = tvHeadlines;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.tvWorks = tvWorks;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attach set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so inflate returns the layout root. A true attachToParent is
    // honoured by the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run grouped by type: image views, then layouts, then text views, then the pager. The
    // first null jumps past the return with id set to that lookup's id.
    missingId: {
      id = R.id.iv_headlines;
      ImageView ivHeadlines = rootView.findViewById(id);
      if (ivHeadlines == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = rootView.findViewById(id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.iv_works;
      ImageView ivWorks = rootView.findViewById(id);
      if (ivWorks == null) {
        break missingId;
      }

      id = R.id.layout_headlines;
      LinearLayout layoutHeadlines = rootView.findViewById(id);
      if (layoutHeadlines == null) {
        break missingId;
      }

      id = R.id.layout_home;
      LinearLayout layoutHome = rootView.findViewById(id);
      if (layoutHome == null) {
        break missingId;
      }

      id = R.id.layout_mine;
      LinearLayout layoutMine = rootView.findViewById(id);
      if (layoutMine == null) {
        break missingId;
      }

      id = R.id.layout_works;
      LinearLayout layoutWorks = rootView.findViewById(id);
      if (layoutWorks == null) {
        break missingId;
      }

      id = R.id.tv_headlines;
      TextView tvHeadlines = rootView.findViewById(id);
      if (tvHeadlines == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = rootView.findViewById(id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_works;
      TextView tvWorks = rootView.findViewById(id);
      if (tvWorks == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Many adjacent parameters
      // share a type, so a swap would still compile but bind the wrong views.
      return new ActivityMainBinding((LinearLayout) rootView, ivHeadlines, ivHome, ivMine, ivWorks,
          layoutHeadlines, layoutHome, layoutMine, layoutWorks, tvHeadlines, tvHome, tvMine, tvWorks,
          vpContent);
    }
    // If iv_mine is missing, for example, iv_headlines and iv_home were found, nothing after
    // iv_mine is checked, and the message carries iv_mine's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
