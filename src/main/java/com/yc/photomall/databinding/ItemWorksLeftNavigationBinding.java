/*
 * Gives typed access to the item_works_left_navigation layout, a RelativeLayout holding an icon, a
 * bold title and a line view. The inflate overloads create the tree and pass it to bind, which
 * finds the three children by id in order and throws, naming the first one absent.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ItemWorksLeftNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Typed as plain View, so any view type carrying view_line is accepted.
   */
  @NonNull
  public final View viewLine;

  private ItemWorksLeftNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull MediumBoldTextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorksLeftNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorksLeftNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_works_left_navigation, parent, false);
    // The only attach step; a true attachToParent with a null parent cannot succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorksLeftNavigationBinding bind(@NonNull View rootView) {
    // For example, if iv_icon and tv_title are found but view_line is not, id still holds
    // view_line at the break and the message names it.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another type fails here after all lookups passed.
      return new ItemWorksLeftNavigationBinding((RelativeLayout) rootView, ivIcon, tvTitle,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
