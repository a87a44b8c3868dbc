/*
 * Binds the activity_goods_comment_list layout, a LinearLayout built from two included layouts, so
 * callers work with the refresh section and the white app bar through their own nested bindings.
 * inflate creates the view tree, and bind resolves both includes by ID in order. bind fails on the
 * first absent include, with its resource name in the message.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

public final class ActivityGoodsCommentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutRefreshBinding layoutRefresh;

  @NonNull
  public final IncludeAppBarWhiteBinding layoutTitle;

  private ActivityGoodsCommentListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutRefreshBinding layoutRefresh,
      @NonNull IncludeAppBarWhiteBinding layoutTitle) {
    this.rootView = rootView;
    this.layoutRefresh = layoutRefresh;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachment, if requested, is done
    // by the addView call below.
    View root = inflater.inflate(R.layout.activity_goods_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsCommentListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      View layoutRefresh;
      // The refresh include is checked first, so if both includes are absent the exception names
      // layout_refresh, not layout_title.
      id = R.id.layout_refresh;
      layoutRefresh = rootView.findViewById(id);
      if (layoutRefresh == null) {
        break missingId;
      }
      LayoutRefreshBinding binding_layoutRefresh = LayoutRefreshBinding.bind(layoutRefresh);

      View layoutTitle;
      id = R.id.layout_title;
      layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Each nested bind receives only its include's root and resolves that include's children
      // from there.
      IncludeAppBarWhiteBinding binding_layoutTitle = IncludeAppBarWhiteBinding.bind(layoutTitle);

      // Both fields hold nested bindings rather than raw views, which is why the constructor takes
      // LayoutRefreshBinding and IncludeAppBarWhiteBinding.
      return new ActivityGoodsCommentListBinding((LinearLayout) rootView, binding_layoutRefresh,
          binding_layoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
