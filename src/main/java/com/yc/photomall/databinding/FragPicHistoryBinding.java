/*
 * Binds the views of the frag_pic_history layout to typed fields, so callers reach them without
 * their own lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds eight required views by ID, wraps the layout_empty subtree in its own
 * FragPicHistoryEmptyBinding, and stores everything in one immutable instance. The first view not
 * found stops binding and raises an exception naming that ID, so a half-filled binding is never
 * returned.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.yc.photomall.R;
import com.yc.photomall.widget.ViewPager2Container;

public final class FragPicHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAddPicFloat;

  @NonNull
  public final TextView btnFilter;

  @NonNull
  public final View coverView;

  /**
   * Holds a nested binding rather than a raw view, so the empty-state children are reached as
   * layoutEmpty.btnCopy and so on. Its root is the view with ID layout_empty.
   */
  @NonNull
  public final FragPicHistoryEmptyBinding layoutEmpty;

  @NonNull
  public final ViewPager2Container layoutPictures;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout tabRow;

  @NonNull
  public final ViewPager2 viewPager;

  private FragPicHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAddPicFloat,
      @NonNull TextView btnFilter, @NonNull View coverView,
      @NonNull FragPicHistoryEmptyBinding layoutEmpty, @NonNull ViewPager2Container layoutPictures,
      @NonNull TabLayout tabLayout, @NonNull RelativeLayout tabRow, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnAddPicFloat = btnAddPicFloat;
    this.btnFilter = btnFilter;
    this.coverView = coverView;
    this.layoutEmpty = layoutEmpty;
    this.layoutPictures = layoutPictures;
    this.tabLayout = tabLayout;
    this.tabRow = tabRow;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPicHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPicHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is done by
    // hand below, and attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.frag_pic_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPicHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break out of this block it still holds the ID that
    // was not found. The lookups run in a fixed order: if both btn_filter and tab_row are absent,
    // only btn_filter is reported.
    missingId: {
      id = R.id.btn_add_pic_float;
      ImageView btnAddPicFloat = rootView.findViewById(id);
      if (btnAddPicFloat == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      TextView btnFilter = rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.cover_view;
      View coverView = rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Binding the nested layout throws its own exception, naming the missing child ID, if
      // layout_empty lacks one of its required views.
      FragPicHistoryEmptyBinding binding_layoutEmpty = FragPicHistoryEmptyBinding.bind(layoutEmpty);

      id = R.id.layout_pictures;
      ViewPager2Container layoutPictures = rootView.findViewById(id);
      if (layoutPictures == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_row;
      RelativeLayout tabRow = rootView.findViewById(id);
      if (tabRow == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException instead of the missing-view message.
      return new FragPicHistoryBinding((LinearLayout) rootView, btnAddPicFloat, btnFilter,
          coverView, binding_layoutEmpty, layoutPictures, tabLayout, tabRow, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
