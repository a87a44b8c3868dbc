/*
 * Binds R.layout.activity_user_wallet, whose LinearLayout root holds a title bar and an amount
 * text view. inflate builds the tree and then calls bind. bind wraps the title view in a
 * TitleBarRightTextWhiteBinding, and it either returns an immutable instance or throws a
 * NullPointerException naming the first of its two ids that is missing.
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
import com.yc.photomall.widget.MediumBoldTextView;

public final class ActivityUserWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarRightTextWhiteBinding title;

  @NonNull
  public final MediumBoldTextView tvAmount;

  /**
   * Reached only from bind, which has already checked both views for null.
   */
  private ActivityUserWalletBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarRightTextWhiteBinding title, @NonNull MediumBoldTextView tvAmount) {
    this.rootView = rootView;
    this.title = title;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, which
    // throws NullPointerException when parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserWalletBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out of this block skips the return and reaches the throw with id still set to the
    // failed lookup.
    missingId: {
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleBarRightTextWhiteBinding binding_title = TitleBarRightTextWhiteBinding.bind(title);

      id = R.id.tv_amount;
      MediumBoldTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityUserWalletBinding((LinearLayout) rootView, binding_title, tvAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
