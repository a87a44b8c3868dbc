/*
 * Holds the views of the item_home_layout_ranking layout: a LinearLayout root, two RecyclerViews
 * under rv_card and rv_content, and a title text under tv_title. Either inflate overload builds
 * the tree and passes the root to bind. bind resolves all three children in order and returns the
 * holder, or throws a NullPointerException naming the first missing ID.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ItemHomeLayoutRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept separate from rvContent. bind requires both rv_card and rv_content, so a layout lacking
   * either one fails to bind.
   */
  @NonNull
  public final RecyclerView rvCard;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private ItemHomeLayoutRankingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCard,
      @NonNull RecyclerView rvContent, @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.rvCard = rvCard;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast, typed narrower than ViewBinding's View.
    return rootView;
  }

  @NonNull
  public static ItemHomeLayoutRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLayoutRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate reaches here with a null parent and attachToParent false, so the
    // root is returned detached and without parent layout params.
    View root = inflater.inflate(R.layout.item_home_layout_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLayoutRankingBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID just looked up. Each null result breaks to the error path with that ID, so
    // rv_card missing is reported before any later gap.
    missingId: {
      id = R.id.rv_card;
      RecyclerView rvCard = (RecyclerView) rootView.findViewById(id);
      if (rvCard == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = (RecyclerView) rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = (MediumBoldTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three children exist at this point. A root that is not a LinearLayout still fails here
      // with ClassCastException.
      return new ItemHomeLayoutRankingBinding((LinearLayout) rootView, rvCard, rvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
