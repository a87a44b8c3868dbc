/*
 * Gives typed access to the order-evaluation screen, whose named children are all included
 * sections: an empty-state view, a refresh section and a title bar, each wrapped in its own
 * binding. Both inflate methods end in bind, which finds each include by id, wraps it and throws
 * if any is missing, so a returned instance has every field set.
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

public final class ActivityOrderEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a binding, not a view; the view itself is that binding's root.
   */
  @NonNull
  public final IncludeHeadLinesEmptyBinding layoutEmpty;

  @NonNull
  public final LayoutRefreshBinding layoutRefresh;

  @NonNull
  public final TitleBarRightTextBinding title;

  private ActivityOrderEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeHeadLinesEmptyBinding layoutEmpty,
      @NonNull LayoutRefreshBinding layoutRefresh, @NonNull TitleBarRightTextBinding title) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.layoutRefresh = layoutRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so XML layout_ attributes on the root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and returns the new root; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_order_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderEvaluateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it naming the first include not found.
    missingId: {
      id = R.id.layout_empty;
      View layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so a missing include stops here before its
      // binding is built.
      IncludeHeadLinesEmptyBinding binding_layoutEmpty = IncludeHeadLinesEmptyBinding.bind(layoutEmpty);

      id = R.id.layout_refresh;
      View layoutRefresh = rootView.findViewById(id);
      if (layoutRefresh == null) {
        break missingId;
      }
      LayoutRefreshBinding binding_layoutRefresh = LayoutRefreshBinding.bind(layoutRefresh);

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleBarRightTextBinding binding_title = TitleBarRightTextBinding.bind(title);

      // Only reached when all three includes were found; the cast requires a LinearLayout root.
      return new ActivityOrderEvaluateBinding((LinearLayout) rootView, binding_layoutEmpty,
          binding_layoutRefresh, binding_title);
    }
    // Reports the missing include by resource name; a layout without title fails after
    // layout_empty and layout_refresh were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
