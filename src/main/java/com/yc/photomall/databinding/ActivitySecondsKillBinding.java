/*
 * Binds the seconds-kill list screen layout to typed fields: a back icon, a title TextView, and
 * two included layouts for the empty state and refresh area, all under a LinearLayout root. The
 * inflate methods load activity_seconds_kill and pass the root to bind, which checks four IDs in
 * order and throws naming the first one missing. Both included layouts become nested bindings, so
 * their inner views are reached through those objects.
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

import com.yc.photomall.R;

public final class ActivitySecondsKillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Nested binding for the included empty-state layout, built from that include's root view.
   */
  @NonNull
  public final IncludeGoodsListEmptyBinding layoutEmpty;

  /**
   * Nested binding for the included refresh layout.
   */
  @NonNull
  public final LayoutRefreshBinding layoutRefresh;

  @NonNull
  public final TextView tvTitle;

  private ActivitySecondsKillBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull IncludeGoodsListEmptyBinding layoutEmpty,
      @NonNull LayoutRefreshBinding layoutRefresh, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutEmpty = layoutEmpty;
    this.layoutRefresh = layoutRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondsKillBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondsKillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.activity_seconds_kill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondsKillBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      // The include is found as a plain View by its include ID and wrapped right after; the
      // wrapping runs before layout_refresh and tv_title are checked.
      View layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }
      IncludeGoodsListEmptyBinding binding_layoutEmpty = IncludeGoodsListEmptyBinding.bind(layoutEmpty);

      id = R.id.layout_refresh;
      View layoutRefresh = rootView.findViewById(id);
      if (layoutRefresh == null) {
        break missingId;
      }
      LayoutRefreshBinding binding_layoutRefresh = LayoutRefreshBinding.bind(layoutRefresh);

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root element and throws ClassCastException otherwise.
      return new ActivitySecondsKillBinding((LinearLayout) rootView, ivBack, binding_layoutEmpty,
          binding_layoutRefresh, tvTitle);
    }
    // Only the first missing ID is reported; for example, with both layout_refresh and tv_title
    // absent, the message names layout_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
