/*
 * Binds the item_pic_history_theme layout: a LinearLayout root containing a ViewPager2 and a count
 * text. The inflate overloads create the tree and defer to bind. bind finds both children by ID,
 * then either builds the holder or throws naming the missing one. Callers then reach the pager and
 * count view through final fields.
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

import com.yc.photomall.R;

public final class ItemPicHistoryThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pagerTheme;

  @NonNull
  public final TextView tvCount;

  private ItemPicHistoryThemeBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 pagerTheme, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.pagerTheme = pagerTheme;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicHistoryThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicHistoryThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so bind always gets the item root; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pic_history_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicHistoryThemeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The pager is checked first; if it is absent, tv_count is never searched and the error
      // names pager_theme.
      ViewPager2 pagerTheme = rootView.findViewById(R.id.pager_theme);
      if (pagerTheme == null) {
        id = R.id.pager_theme;
        break missingId;
      }

      TextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        id = R.id.tv_count;
        break missingId;
      }

      // Both children are known non-null here; the cast requires a LinearLayout root.
      return new ItemPicHistoryThemeBinding((LinearLayout) rootView, pagerTheme, tvCount);
    }
    // The resource name replaces the raw integer ID in the message, such as package:id/tv_count
    // when only the count text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
