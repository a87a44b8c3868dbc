/*
 * Binds the activity_photo_text_edit layout, holding an included app bar as a nested
 * IncludeAppBarBlackBinding plus five required views. The inflate overloads create the tree and
 * pass it to bind, which looks up each id in a fixed order. It builds the include's binding as
 * soon as that view is found and calls the private constructor only once every lookup succeeds. A
 * missing id ends bind with a NullPointerException naming that id.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.yc.photomall.R;
import com.yc.photomall.function.photoedit.widget.ScaleLayout;

public final class ActivityPhotoTextEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeAppBarBlackBinding layoutAppBar;

  /**
   * ScaleLayout is a project widget; bind's typed assignment requires that class, or a subclass,
   * under R.id.layout_content.
   */
  @NonNull
  public final ScaleLayout layoutContent;

  @NonNull
  public final TabLayout layoutTab;

  @NonNull
  public final LinearLayout layoutTabParent;

  @NonNull
  public final TextView tvSure;

  /**
   * ViewPager2 from androidx, found under R.id.vp_content next to the TabLayout; the binding only
   * stores both references and links nothing between them.
   */
  @NonNull
  public final ViewPager2 vpContent;

  private ActivityPhotoTextEditBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeAppBarBlackBinding layoutAppBar, @NonNull ScaleLayout layoutContent,
      @NonNull TabLayout layoutTab, @NonNull LinearLayout layoutTabParent, @NonNull TextView tvSure,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.layoutAppBar = layoutAppBar;
    this.layoutContent = layoutContent;
    this.layoutTab = layoutTab;
    this.layoutTabParent = layoutTabParent;
    this.tvSure = tvSure;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, never to attach; when attachToParent is
    // true, addView appends root as the parent's last child.
    View root = inflater.inflate(R.layout.activity_photo_text_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoTextEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks follow the statement order below, so with both layout_tab and vp_content absent, the
    // message names layout_tab.
    missingId: {
      id = R.id.layout_app_bar;
      View layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
        break missingId;
      }
      IncludeAppBarBlackBinding binding_layoutAppBar = IncludeAppBarBlackBinding.bind(layoutAppBar);

      id = R.id.layout_content;
      ScaleLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      TabLayout layoutTab = rootView.findViewById(id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.layout_tab_parent;
      LinearLayout layoutTabParent = rootView.findViewById(id);
      if (layoutTabParent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root class throws
      // ClassCastException after all lookups pass.
      return new ActivityPhotoTextEditBinding((LinearLayout) rootView, binding_layoutAppBar,
          layoutContent, layoutTab, layoutTabParent, tvSure, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
