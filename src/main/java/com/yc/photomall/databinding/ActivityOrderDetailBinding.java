/*
 * Gives typed access to the order-detail screen: three bottom buttons, several row containers, a
 * content list inside a scroll container, price, address and status labels, and two included
 * sections (fee and title) wrapped in their own bindings. Both inflate methods pass the inflated
 * root to bind, which resolves every view by id in a fixed order and throws on the first one
 * missing. The result is an immutable holder whose fields are all non-null; it keeps no other
 * state.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;
import com.yc.photomall.widget.SalePriceTextView;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the supplied view to FrameLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btBottom1;

  @NonNull
  public final Button btBottom2;

  @NonNull
  public final Button btBottom3;

  /**
   * An included section held as its own binding; its inner views are reached as fee's fields, not
   * looked up by this class.
   */
  @NonNull
  public final ItemDetailFeeBinding fee;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDetailRefund3;

  @NonNull
  public final LinearLayout llLeftTime;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llNeedPay;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final ScrollView slAll;

  @NonNull
  public final TitleBarRightTextWhiteBinding title;

  @NonNull
  public final SalePriceTextView tvActualPay;

  @NonNull
  public final MediumBoldTextView tvAddress;

  @NonNull
  public final MediumBoldTextView tvDesc;

  @NonNull
  public final MediumBoldTextView tvLeftTime;

  @NonNull
  public final TextView tvLookup;

  @NonNull
  public final MediumBoldTextView tvMore;

  @NonNull
  public final SalePriceTextView tvNeedPay;

  @NonNull
  public final MediumBoldTextView tvRealPay;

  @NonNull
  public final SalePriceTextView tvRefundAmount;

  @NonNull
  public final TextView tvShip;

  @NonNull
  public final MediumBoldTextView tvStatus;

  @NonNull
  public final MediumBoldTextView tvUserName;

  @NonNull
  public final MediumBoldTextView tvUserPhone;

  /**
   * Private, so instances come only from bind, which supplies a non-null view for every parameter.
   * Argument order must match this list exactly: several parameters share a type (five
   * LinearLayouts, many MediumBoldTextViews), so a swap would compile and bind the wrong view.
   */
  private ActivityOrderDetailBinding(@NonNull FrameLayout rootView, @NonNull Button btBottom1,
      @NonNull Button btBottom2, @NonNull Button btBottom3, @NonNull ItemDetailFeeBinding fee,
      @NonNull ImageView ivExpand, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llDetailRefund3, @NonNull LinearLayout llLeftTime,
      @NonNull LinearLayout llMore, @NonNull LinearLayout llNeedPay, @NonNull RecyclerView rvContent,
      @NonNull ScrollView slAll, @NonNull TitleBarRightTextWhiteBinding title,
      @NonNull SalePriceTextView tvActualPay, @NonNull MediumBoldTextView tvAddress,
      @NonNull MediumBoldTextView tvDesc, @NonNull MediumBoldTextView tvLeftTime,
      @NonNull TextView tvLookup, @NonNull MediumBoldTextView tvMore,
      @NonNull SalePriceTextView tvNeedPay, @NonNull MediumBoldTextView tvRealPay,
      @NonNull SalePriceTextView tvRefundAmount, @NonNull TextView tvShip,
      @NonNull MediumBoldTextView tvStatus, @NonNull MediumBoldTextView tvUserName,
      @NonNull MediumBoldTextView tvUserPhone) {
    this.rootView = rootView;
    this.btBottom1 = btBottom1;
    this.btBottom2 = btBottom2;
    this.btBottom3 = btBottom3;
    this.fee = fee;
    this.ivExpand = ivExpand;
    this.llBottom = llBottom;
    this.llDetailRefund3 = llDetailRefund3;
    this.llLeftTime = llLeftTime;
    this.llMore = llMore;
    this.llNeedPay = llNeedPay;
    this.rvContent = rvContent;
    this.slAll = slAll;
    this.title = title;
    this.tvActualPay = tvActualPay;
    this.tvAddress = tvAddress;
    this.tvDesc = tvDesc;
    this.tvLeftTime = tvLeftTime;
    this.tvLookup = tvLookup;
    this.tvMore = tvMore;
    this.tvNeedPay = tvNeedPay;
    this.tvRealPay = tvRealPay;
    this.tvRefundAmount = tvRefundAmount;
    this.tvShip = tvShip;
    this.tvStatus = tvStatus;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root's XML layout_ attributes have no container to become
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false gives layout params from parent while returning the
    // new root; attaching through the inflater would return parent instead, and bind needs the
    // root itself.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // parent may be null only when attachToParent is false; true with a null parent throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id first; the first null result breaks out of this labeled
    // block with id still naming that view, skipping all later lookups.
    missingId: {
      id = R.id.bt_bottom1;
      // findViewById searches the whole tree under rootView and returns the first match; a view
      // with this id but a different class fails with ClassCastException at the assignment rather
      // than returning null.
      Button btBottom1 = rootView.findViewById(id);
      if (btBottom1 == null) {
        break missingId;
      }

      id = R.id.bt_bottom2;
      Button btBottom2 = rootView.findViewById(id);
      if (btBottom2 == null) {
        break missingId;
      }

      id = R.id.bt_bottom3;
      Button btBottom3 = rootView.findViewById(id);
      if (btBottom3 == null) {
        break missingId;
      }

      // The fee include is fetched as a plain View and only then wrapped, since its concrete type
      // is irrelevant; ItemDetailFeeBinding resolves the views inside it.
      id = R.id.fee;
      View fee = rootView.findViewById(id);
      if (fee == null) {
        break missingId;
      }
      ItemDetailFeeBinding binding_fee = ItemDetailFeeBinding.bind(fee);

      id = R.id.iv_expand;
      ImageView ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_detail_refund3;
      LinearLayout llDetailRefund3 = rootView.findViewById(id);
      if (llDetailRefund3 == null) {
        break missingId;
      }

      id = R.id.ll_left_time;
      LinearLayout llLeftTime = rootView.findViewById(id);
      if (llLeftTime == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_need_pay;
      LinearLayout llNeedPay = rootView.findViewById(id);
      if (llNeedPay == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.sl_all;
      ScrollView slAll = rootView.findViewById(id);
      if (slAll == null) {
        break missingId;
      }

      // The title bar include is wrapped the same way, here with TitleBarRightTextWhiteBinding.
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleBarRightTextWhiteBinding binding_title = TitleBarRightTextWhiteBinding.bind(title);

      // Price fields are typed SalePriceTextView while most labels are MediumBoldTextView; the
      // field type must match the class used in the layout or this assignment throws.
      id = R.id.tv_actual_pay;
      SalePriceTextView tvActualPay = rootView.findViewById(id);
      if (tvActualPay == null) {
        break missingId;
      }

      id = R.id.tv_address;
      MediumBoldTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      MediumBoldTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      MediumBoldTextView tvLeftTime = rootView.findViewById(id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_lookup;
      // tvLookup and tvShip are plain TextViews, so any TextView subclass in the layout satisfies
      // them.
      TextView tvLookup = rootView.findViewById(id);
      if (tvLookup == null) {
        break missingId;
      }

      id = R.id.tv_more;
      MediumBoldTextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_need_pay;
      SalePriceTextView tvNeedPay = rootView.findViewById(id);
      if (tvNeedPay == null) {
        break missingId;
      }

      id = R.id.tv_real_pay;
      MediumBoldTextView tvRealPay = rootView.findViewById(id);
      if (tvRealPay == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      SalePriceTextView tvRefundAmount = rootView.findViewById(id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_ship;
      TextView tvShip = rootView.findViewById(id);
      if (tvShip == null) {
        break missingId;
      }

      id = R.id.tv_status;
      MediumBoldTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      MediumBoldTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      MediumBoldTextView tvUserPhone = rootView.findViewById(id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so all arguments are non-null; the cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      return new ActivityOrderDetailBinding((FrameLayout) rootView, btBottom1, btBottom2, btBottom3,
          binding_fee, ivExpand, llBottom, llDetailRefund3, llLeftTime, llMore, llNeedPay,
          rvContent, slAll, binding_title, tvActualPay, tvAddress, tvDesc, tvLeftTime, tvLookup,
          tvMore, tvNeedPay, tvRealPay, tvRefundAmount, tvShip, tvStatus, tvUserName, tvUserPhone);
    }
    // Turns the id captured at the failing step into its resource name; for example, a layout
    // missing tv_status fails after the 23 earlier lookups succeed, and the message names
    // tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
