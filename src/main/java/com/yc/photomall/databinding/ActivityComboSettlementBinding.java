/*
 * Binds the combo settlement layout, R.layout.activity_combo_settlement, whose FrameLayout root
 * holds an order list, address rows, fee and price labels, a submit button and a title bar.
 * inflate creates the tree and passes its root to bind. bind resolves thirteen IDs in sequence,
 * wrapping the title view in its own binding, and returns a holder only when all are present. A
 * missing ID ends the sequence with a NullPointerException carrying that ID's resource name.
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

public final class ActivityComboSettlementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final LinearLayout llFee;

  /**
   * llHasAddress and llNoAddress are both required, so the layout must contain both rows; bind
   * finds them but sets no visibility.
   */
  @NonNull
  public final LinearLayout llHasAddress;

  @NonNull
  public final LinearLayout llNoAddress;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager, so callers must do
   * that before items appear.
   */
  @NonNull
  public final RecyclerView rvContent;

  /**
   * Uses TitleBarBinding, unlike the cashier screens' TitleBarRightTextBinding, so the title view
   * here is bound with that class's bind.
   */
  @NonNull
  public final TitleBarBinding title;

  /**
   * Typed as SalePriceTextView; the implicit cast at lookup throws ClassCastException if the
   * layout declares a different class under tv_actual_amount.
   */
  @NonNull
  public final SalePriceTextView tvActualAmount;

  @NonNull
  public final MediumBoldTextView tvAddress;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvShipPrice;

  @NonNull
  public final TextView tvTotalGoodsPrice;

  @NonNull
  public final MediumBoldTextView tvUserName;

  @NonNull
  public final MediumBoldTextView tvUserPhone;

  private ActivityComboSettlementBinding(@NonNull FrameLayout rootView, @NonNull Button btSubmit,
      @NonNull LinearLayout llFee, @NonNull LinearLayout llHasAddress,
      @NonNull LinearLayout llNoAddress, @NonNull RecyclerView rvContent,
      @NonNull TitleBarBinding title, @NonNull SalePriceTextView tvActualAmount,
      @NonNull MediumBoldTextView tvAddress, @NonNull TextView tvDiscountAmount,
      @NonNull TextView tvShipPrice, @NonNull TextView tvTotalGoodsPrice,
      @NonNull MediumBoldTextView tvUserName, @NonNull MediumBoldTextView tvUserPhone) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.llFee = llFee;
    this.llHasAddress = llHasAddress;
    this.llNoAddress = llNoAddress;
    this.rvContent = rvContent;
    this.title = title;
    this.tvActualAmount = tvActualAmount;
    this.tvAddress = tvAddress;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvShipPrice = tvShipPrice;
    this.tvTotalGoodsPrice = tvTotalGoodsPrice;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComboSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes yield no LayoutParams, so a caller placing the
    // view in a container should prefer the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComboSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned View is the FrameLayout root that bind casts; attaching
    // happens after, and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_combo_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComboSettlementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before calling findViewById, so after a break id is the
    // missing one. For example, if everything up to rv_content resolves but title does not, id
    // equals R.id.title and tv_actual_amount onward is skipped.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.ll_fee;
      LinearLayout llFee = rootView.findViewById(id);
      if (llFee == null) {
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
      // The nested binding is made as soon as the title is found, before the seven TextView
      // lookups that follow.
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
      TextView tvDiscountAmount = rootView.findViewById(id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_ship_price;
      TextView tvShipPrice = rootView.findViewById(id);
      if (tvShipPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_goods_price;
      TextView tvTotalGoodsPrice = rootView.findViewById(id);
      if (tvTotalGoodsPrice == null) {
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

      // Reached only after all thirteen lookups return non-null views.
      return new ActivityComboSettlementBinding((FrameLayout) rootView, btSubmit, llFee,
          llHasAddress, llNoAddress, rvContent, binding_title, tvActualAmount, tvAddress,
          tvDiscountAmount, tvShipPrice, tvTotalGoodsPrice, tvUserName, tvUserPhone);
    }
    // Converts the numeric id to its package:type/entry name for the message; an ID with no
    // resource name makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
