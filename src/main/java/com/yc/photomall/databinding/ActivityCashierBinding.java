/*
 * Holds the cashier screen's views: three buttons, three image and row pairs, a fourth row, two
 * amount labels and a nested title-bar binding. The inflate methods create the tree from
 * R.layout.activity_cashier and hand its root to bind. bind resolves thirteen IDs in order and
 * either builds the holder with all of them or throws for the first one absent. Callers use
 * getRoot for the view to show and the public fields to reach children.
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

public final class ActivityCashierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btMinute;

  @NonNull
  public final Button btSecond;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivBalancePay;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llBalancePay;

  @NonNull
  public final LinearLayout llLeftTime;

  @NonNull
  public final LinearLayout llWeixin;

  /**
   * Filled by TitleBarRightTextBinding.bind on the view found under R.id.title, so the title bar's
   * inner views are reached through this object, not through findViewById on the root.
   */
  @NonNull
  public final TitleBarRightTextBinding title;

  /**
   * findViewById's generic result is cast to MediumBoldTextView at the assignment in bind, so the
   * layout must declare this ID with that class, or a ClassCastException is thrown there.
   */
  @NonNull
  public final MediumBoldTextView tvBalanceAmount;

  @NonNull
  public final MediumBoldTextView tvOrderAmount;

  private ActivityCashierBinding(@NonNull LinearLayout rootView, @NonNull Button btMinute,
      @NonNull Button btSecond, @NonNull Button btSubmit, @NonNull ImageView ivAlipay,
      @NonNull ImageView ivBalancePay, @NonNull ImageView ivWeixin,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llBalancePay,
      @NonNull LinearLayout llLeftTime, @NonNull LinearLayout llWeixin,
      @NonNull TitleBarRightTextBinding title, @NonNull MediumBoldTextView tvBalanceAmount,
      @NonNull MediumBoldTextView tvOrderAmount) {
    this.rootView = rootView;
    this.btMinute = btMinute;
    this.btSecond = btSecond;
    this.btSubmit = btSubmit;
    this.ivAlipay = ivAlipay;
    this.ivBalancePay = ivBalancePay;
    this.ivWeixin = ivWeixin;
    this.llAlipay = llAlipay;
    this.llBalancePay = llBalancePay;
    this.llLeftTime = llLeftTime;
    this.llWeixin = llWeixin;
    this.title = title;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvOrderAmount = tvOrderAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root's layout attributes are not turned into LayoutParams; use the
   * three-argument form when the view will go into a known container.
   */
  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned View is the layout root, which bind needs; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_cashier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashierBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks out past the return, so only the code after the block runs.
    // For example, if the first six IDs resolve but ll_alipay does not, id holds R.id.ll_alipay
    // and the message names it; later IDs are never checked.
    missingId: {
      id = R.id.bt_minute;
      Button btMinute = rootView.findViewById(id);
      if (btMinute == null) {
        break missingId;
      }

      id = R.id.bt_second;
      Button btSecond = rootView.findViewById(id);
      if (btSecond == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = rootView.findViewById(id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_balance_pay;
      ImageView ivBalancePay = rootView.findViewById(id);
      if (ivBalancePay == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      ImageView ivWeixin = rootView.findViewById(id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = rootView.findViewById(id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_balance_pay;
      LinearLayout llBalancePay = rootView.findViewById(id);
      if (llBalancePay == null) {
        break missingId;
      }

      id = R.id.ll_left_time;
      LinearLayout llLeftTime = rootView.findViewById(id);
      if (llLeftTime == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout llWeixin = rootView.findViewById(id);
      if (llWeixin == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs as soon as the title view is found, before tv_balance_amount and
      // tv_order_amount are looked up.
      TitleBarRightTextBinding binding_title = TitleBarRightTextBinding.bind(title);

      id = R.id.tv_balance_amount;
      MediumBoldTextView tvBalanceAmount = rootView.findViewById(id);
      if (tvBalanceAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      MediumBoldTextView tvOrderAmount = rootView.findViewById(id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the layout's root to
      // be a LinearLayout.
      return new ActivityCashierBinding((LinearLayout) rootView, btMinute, btSecond, btSubmit,
          ivAlipay, ivBalancePay, ivWeixin, llAlipay, llBalancePay, llLeftTime, llWeixin,
          binding_title, tvBalanceAmount, tvOrderAmount);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message; it throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
