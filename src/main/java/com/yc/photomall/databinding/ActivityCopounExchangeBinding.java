/*
 * Binds the coupon exchange layout, R.layout.activity_copoun_exchange, to a holder of a button, a
 * text field, a nested coupon-item binding, a title-bar binding and the root itself. bind looks up
 * four IDs in order, wrapping two of them in their own bindings, and throws for the first one
 * missing.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

public final class ActivityCopounExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btExchange;

  /**
   * Built by ItemCouponBinding.bind on the included view found under R.id.coupon, not a bare View.
   */
  @NonNull
  public final ItemCouponBinding coupon;

  @NonNull
  public final EditText etCoupon;

  /**
   * The same object as the root returned by getRoot, exposed a second time under this name.
   */
  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final TitleBarRightTextBinding title;

  private ActivityCopounExchangeBinding(@NonNull LinearLayout rootView, @NonNull Button btExchange,
      @NonNull ItemCouponBinding coupon, @NonNull EditText etCoupon, @NonNull LinearLayout llAll,
      @NonNull TitleBarRightTextBinding title) {
    this.rootView = rootView;
    this.btExchange = btExchange;
    this.coupon = coupon;
    this.etCoupon = etCoupon;
    this.llAll = llAll;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopounExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopounExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_copoun_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopounExchangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bt_exchange;
      Button btExchange = rootView.findViewById(id);
      if (btExchange == null) {
        break missingId;
      }

      id = R.id.coupon;
      View coupon = rootView.findViewById(id);
      if (coupon == null) {
        break missingId;
      }
      // Runs right after the coupon view is found, before et_coupon and title are checked.
      ItemCouponBinding binding_coupon = ItemCouponBinding.bind(coupon);

      id = R.id.et_coupon;
      EditText etCoupon = rootView.findViewById(id);
      if (etCoupon == null) {
        break missingId;
      }

      // The root itself, so no lookup is made and id is not updated; a later failure still reports
      // the ID that was being searched.
      LinearLayout llAll = (LinearLayout) rootView;

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleBarRightTextBinding binding_title = TitleBarRightTextBinding.bind(title);

      // The root is cast again here; both casts need the layout's root to be a LinearLayout.
      return new ActivityCopounExchangeBinding((LinearLayout) rootView, btExchange, binding_coupon,
          etCoupon, llAll, binding_title);
    }
    // If title is the missing view, id holds R.id.title, because the root step before it left id
    // unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
