/*
 * Gives typed access to the order-settlement screen: a submit button, containers for the
 * with-address, without-address and cover states, the content list, amount and address labels, and
 * two included sections (fee and title) wrapped in their own bindings. Both inflate methods pass
 * the inflated root to bind, which looks up each view by id in a fixed order and throws on the
 * first one missing. A returned instance is an immutable holder with every field non-null.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;
import com.yc.photomall.widget.SalePriceTextView;

public final class ActivityOrderSettlementBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the given view to FrameLayout, so the layout
   * root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btSubmit;

  /**
   * The fee include is kept as ItemDetailFeeForSettlementBinding, not the detail screen's
   * ItemDetailFeeBinding; its inner views belong to that binding.
   */
  @NonNull
  public final ItemDetailFeeForSettlementBinding fee;

  @NonNull
  public final LinearLayout llCover;

  /**
   * Both llHasAddress and llNoAddress are required, so the layout must contain both containers
   * even if only one is shown at a time.
   */
  @NonNull
  public final LinearLayout llHasAddress;

  @NonNull
  public final LinearLayout llNoAddress;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TitleBarBinding title;

  @NonNull
  public final SalePriceTextView tvActualAmount;

  @NonNull
  public final MediumBoldTextView tvAddress;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final MediumBoldTextView tvUserName;

  @NonNull
  public final MediumBoldTextView tvUserPhone;

  /**
   * Only bind calls this; three LinearLayouts and three MediumBoldTextViews sit next to one
   * another, so reordering parameters would compile yet swap views.
   */
  private ActivityOrderSettlementBinding(@NonNull FrameLayout rootView, @NonNull Button btSubmit,
      @NonNull ItemDetailFeeForSettlementBinding fee, @NonNull LinearLayout llCover,
      @NonNull LinearLayout llHasAddress, @NonNull LinearLayout llNoAddress,
      @NonNull RecyclerView rvContent, @NonNull TitleBarBinding title,
      @NonNull SalePriceTextView tvActualAmount, @NonNull MediumBoldTextView tvAddress,
      @NonNull TextView tvDiscountAmount, @NonNull MediumBoldTextView tvUserName,
      @NonNull MediumBoldTextView tvUserPhone) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.fee = fee;
    this.llCover = llCover;
    this.llHasAddress = llHasAddress;
    this.llNoAddress = llNoAddress;
    this.rvContent = rvContent;
    this.title = title;
    this.tvActualAmount = tvActualAmount;
    this.tvAddress = tvAddress;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's XML layout_ attributes do not become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching gives layout params from parent while returning
    // the new root, which bind needs; attaching through the inflater would return parent.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_order_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSettlementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before the lookup; the first null breaks out with id naming
    // that view, so later views are never searched.
    missingId: {
      id = R.id.bt_submit;
      // findViewById returns the first match anywhere under rootView; a match of another class
      // throws ClassCastException here instead of yielding null.
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.fee;
      View fee = rootView.findViewById(id);
      if (fee == null) {
        break missingId;
      }
      // The include is found as a plain View, checked, then wrapped so its own binding resolves
      // the views inside.
      ItemDetailFeeForSettlementBinding binding_fee = ItemDetailFeeForSettlementBinding.bind(fee);

      id = R.id.ll_cover;
      LinearLayout llCover = rootView.findViewById(id);
      if (llCover == null) {
        break missingId;
      }

      id = R.id.ll_has_address;
      LinearLayout llHasAddress = rootView.findViewById(id);
      if (llHasAddress == null) {
        break missingId;
      }

      id = R.id.ll_no_address;
      LinearLayout llNoAddress = rootView.findViewById(id);
      if (llNoAddress == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The title bar include uses TitleBarBinding here.
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      id = R.id.tv_actual_amount;
      SalePriceTextView tvActualAmount = rootView.findViewById(id);
      if (tvActualAmount == null) {
        break missingId;
      }

      id = R.id.tv_address;
      MediumBoldTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount;
      // tvDiscountAmount is a plain TextView, unlike the SalePriceTextView used for
      // tvActualAmount, so any TextView class in the layout fits it.
      TextView tvDiscountAmount = rootView.findViewById(id);
      if (tvDiscountAmount == null) {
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

      // Reached only when all lookups succeeded; the cast to FrameLayout throws if the layout root
      // changes type.
      return new ActivityOrderSettlementBinding((FrameLayout) rootView, btSubmit, binding_fee,
          llCover, llHasAddress, llNoAddress, rvContent, binding_title, tvActualAmount, tvAddress,
          tvDiscountAmount, tvUserName, tvUserPhone);
    }
    // The id left at the failing step becomes a resource name for the message; a layout missing
    // ll_no_address, for example, fails after bt_submit, fee, ll_cover and ll_has_address were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
