/*
 * Binds the activity_withdraw layout, a ScrollView root whose only looked-up child is the included
 * title bar. With one required view, bind checks it directly instead of using a labeled block, and
 * throws a NullPointerException with the title's resource name when it is absent.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TitleBarRightTextBinding title;

  private ActivityWithdrawBinding(@NonNull ScrollView rootView,
      @NonNull TitleBarRightTextBinding title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    // parent may be null only while attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    View title = rootView.findViewById(R.id.title);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TitleBarRightTextBinding binding_title = TitleBarRightTextBinding.bind(title);

    // Only the root and the title binding are kept; no other children of the ScrollView are
    // exposed, and a root that is not a ScrollView throws ClassCastException.
    return new ActivityWithdrawBinding((ScrollView) rootView, binding_title);
  }
}
