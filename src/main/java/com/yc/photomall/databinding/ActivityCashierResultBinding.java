/*
 * Binds the payment-result layout, R.layout.activity_cashier_result, to a holder of two buttons,
 * two images, two bold labels and a nested title-bar binding. Inflation always goes through bind,
 * which looks up each child by ID in a fixed order. The holder is built only when every lookup
 * succeeds; otherwise a NullPointerException names the first missing ID.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ActivityCashierResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btToMain;

  @NonNull
  public final Button btViewOrder;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Not a View but the binding returned by TitleBarRightTextBinding.bind for the included title
   * bar.
   */
  @NonNull
  public final TitleBarRightTextBinding title;

  @NonNull
  public final MediumBoldTextView tvOrderAmount;

  @NonNull
  public final MediumBoldTextView tvStatus;

  private ActivityCashierResultBinding(@NonNull LinearLayout rootView, @NonNull Button btToMain,
      @NonNull Button btViewOrder, @NonNull ImageView ivBanner, @NonNull ImageView ivStatus,
      @NonNull TitleBarRightTextBinding title, @NonNull MediumBoldTextView tvOrderAmount,
      @NonNull MediumBoldTextView tvStatus) {
    this.rootView = rootView;
    this.btToMain = btToMain;
    this.btViewOrder = btViewOrder;
    this.ivBanner = ivBanner;
    this.ivStatus = ivStatus;
    this.title = title;
    this.tvOrderAmount = tvOrderAmount;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashierResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashierResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so inflate returns the layout root for
    // bind; the manual addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cashier_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashierResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the ID under test so the code after the block can report it. Tracing one case:
    // bt_to_main and bt_view_order resolve, iv_banner returns null, the break runs with id equal
    // to R.id.iv_banner, and iv_status is never searched.
    missingId: {
      id = R.id.bt_to_main;
      Button btToMain = rootView.findViewById(id);
      if (btToMain == null) {
        break missingId;
      }

      id = R.id.bt_view_order;
      Button btViewOrder = rootView.findViewById(id);
      if (btViewOrder == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Called before tv_order_amount and tv_status are checked, so the nested binding is built
      // even when a later lookup fails.
      TitleBarRightTextBinding binding_title = TitleBarRightTextBinding.bind(title);

      id = R.id.tv_order_amount;
      MediumBoldTextView tvOrderAmount = rootView.findViewById(id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      MediumBoldTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; it is the same object getRoot
      // returns.
      return new ActivityCashierResultBinding((LinearLayout) rootView, btToMain, btViewOrder,
          ivBanner, ivStatus, binding_title, tvOrderAmount, tvStatus);
    }
    // getResourceName gives the readable package:type/entry form of id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
