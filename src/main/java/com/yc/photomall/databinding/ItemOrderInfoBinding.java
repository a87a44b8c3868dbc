/*
 * Wraps the item_order_info layout, a LinearLayout containing three buttons, five nested
 * LinearLayouts, a RecyclerView and eleven text views, in an object with one final field per view.
 * inflate builds the tree and hands it to bind, which resolves all twenty children by ID in a
 * fixed order and either returns a full binding or throws for the first ID missing. Callers then
 * drive the views through these fields and getRoot().
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;
import com.yc.photomall.widget.SalePriceTextView;

@SuppressWarnings("unused")
public final class ItemOrderInfoBinding implements ViewBinding {
  /**
   * Is the view passed to bind, cast to LinearLayout; getRoot returns this exact object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btBottom1;

  @NonNull
  public final Button btBottom2;

  @NonNull
  public final Button btBottom3;

  @NonNull
  public final LinearLayout llBts;

  @NonNull
  public final LinearLayout llLeftTime;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llTipLeft;

  @NonNull
  public final LinearLayout llTipRight;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvLeftTimePay;

  @NonNull
  public final MediumBoldTextView tvMore;

  @NonNull
  public final TextView tvMoreLookup;

  @NonNull
  public final TextView tvMoreShip;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final SalePriceTextView tvPayMoney;

  @NonNull
  public final MediumBoldTextView tvPaydesc;

  @NonNull
  public final TextView tvTipLeft;

  @NonNull
  public final TextView tvTipRight;

  /**
   * Private and called only from bind after all twenty lookups succeed; the argument order here
   * must match the order of the call at the end of bind, since several parameters share a type and
   * a swap would still compile.
   */
  private ItemOrderInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btBottom1,
      @NonNull Button btBottom2, @NonNull Button btBottom3, @NonNull LinearLayout llBts,
      @NonNull LinearLayout llLeftTime, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llTipLeft, @NonNull LinearLayout llTipRight,
      @NonNull RecyclerView rvContent, @NonNull TextView tvCopy, @NonNull TextView tvLeftTimePay,
      @NonNull MediumBoldTextView tvMore, @NonNull TextView tvMoreLookup,
      @NonNull TextView tvMoreShip, @NonNull TextView tvOrderId, @NonNull TextView tvOrderStatus,
      @NonNull SalePriceTextView tvPayMoney, @NonNull MediumBoldTextView tvPaydesc,
      @NonNull TextView tvTipLeft, @NonNull TextView tvTipRight) {
    this.rootView = rootView;
    this.btBottom1 = btBottom1;
    this.btBottom2 = btBottom2;
    this.btBottom3 = btBottom3;
    this.llBts = llBts;
    this.llLeftTime = llLeftTime;
    this.llMore = llMore;
    this.llTipLeft = llTipLeft;
    this.llTipRight = llTipRight;
    this.rvContent = rvContent;
    this.tvCopy = tvCopy;
    this.tvLeftTimePay = tvLeftTimePay;
    this.tvMore = tvMore;
    this.tvMoreLookup = tvMoreLookup;
    this.tvMoreShip = tvMoreShip;
    this.tvOrderId = tvOrderId;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayMoney = tvPayMoney;
    this.tvPaydesc = tvPaydesc;
    this.tvTipLeft = tvTipLeft;
    this.tvTipRight = tvTipRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have nothing to be resolved against; use the
    // three-argument form when the view will sit inside a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is what
    // bind expects. A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderInfoBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the ID that failed.
    // Example: if the three buttons and ll_bts are found but ll_left_time is not, the exception
    // names ll_left_time and the remaining fifteen IDs are not checked.
    missingId: {
      id = R.id.bt_bottom1;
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

      id = R.id.ll_bts;
      LinearLayout llBts = rootView.findViewById(id);
      if (llBts == null) {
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

      id = R.id.ll_tip_left;
      LinearLayout llTipLeft = rootView.findViewById(id);
      if (llTipLeft == null) {
        break missingId;
      }

      id = R.id.ll_tip_right;
      LinearLayout llTipRight = rootView.findViewById(id);
      if (llTipRight == null) {
        break missingId;
      }

      id = R.id.rv_content;
      // Only the reference is stored; bind sets no adapter or layout manager on this RecyclerView.
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_left_time_pay;
      TextView tvLeftTimePay = rootView.findViewById(id);
      if (tvLeftTimePay == null) {
        break missingId;
      }

      id = R.id.tv_more;
      MediumBoldTextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_more_lookup;
      TextView tvMoreLookup = rootView.findViewById(id);
      if (tvMoreLookup == null) {
        break missingId;
      }

      id = R.id.tv_more_ship;
      TextView tvMoreShip = rootView.findViewById(id);
      if (tvMoreShip == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      SalePriceTextView tvPayMoney = rootView.findViewById(id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_paydesc;
      MediumBoldTextView tvPaydesc = rootView.findViewById(id);
      if (tvPaydesc == null) {
        break missingId;
      }

      id = R.id.tv_tip_left;
      TextView tvTipLeft = rootView.findViewById(id);
      if (tvTipLeft == null) {
        break missingId;
      }

      id = R.id.tv_tip_right;
      TextView tvTipRight = rootView.findViewById(id);
      if (tvTipRight == null) {
        break missingId;
      }

      // Runs only when all twenty children were found; the root cast throws ClassCastException if
      // the layout's top view is not a LinearLayout.
      return new ItemOrderInfoBinding((LinearLayout) rootView, btBottom1, btBottom2, btBottom3,
          llBts, llLeftTime, llMore, llTipLeft, llTipRight, rvContent, tvCopy, tvLeftTimePay, tvMore,
          tvMoreLookup, tvMoreShip, tvOrderId, tvOrderStatus, tvPayMoney, tvPaydesc, tvTipLeft,
          tvTipRight);
    }
    // getResourceName gives the package:type/entry name of the failing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
