/*
 * Holds typed references to the eighteen child views of the specification dialog layout: image
 * buttons, a text field, a TagFlowLayout, table rows, a relative layout and several text views,
 * some of them app widget subclasses. The two inflate overloads inflate
 * R.layout.dialog_specification and hand the tree to bind. bind resolves every id in a fixed
 * order, then either builds the instance through the private constructor or throws. All fields are
 * final, so one binding stays tied to the single tree it was built from.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.DeleteLinedTextView;
import com.yc.photomall.widget.MediumBoldEditText;
import com.yc.photomall.widget.MediumBoldTextView;
import com.yc.photomall.widget.SalePriceTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class DialogSpecificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final MediumBoldTextView btnBuy;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnSub;

  /**
   * etNum, btnBuy, tvName, tvOriginPrice, tvSalePrice, tvSalePriceBlack and tvVipPrice are app
   * widget subclasses. findViewById's generic result is type-checked only at the assignment in
   * bind, so a view of another class at one of these ids throws ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final MediumBoldEditText etNum;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final RelativeLayout layoutVipPrice;

  @NonNull
  public final TableRow rowOriginPrice;

  @NonNull
  public final TableRow rowVipPrice;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCountdownTitle;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final DeleteLinedTextView tvOriginPrice;

  @NonNull
  public final SalePriceTextView tvSalePrice;

  @NonNull
  public final SalePriceTextView tvSalePriceBlack;

  @NonNull
  public final MediumBoldTextView tvVipPrice;

  private DialogSpecificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAdd,
      @NonNull MediumBoldTextView btnBuy, @NonNull ImageView btnClose, @NonNull ImageView btnSub,
      @NonNull MediumBoldEditText etNum, @NonNull TagFlowLayout flowLayout,
      @NonNull ImageView ivThumb, @NonNull ImageView ivVipIcon,
      @NonNull RelativeLayout layoutVipPrice, @NonNull TableRow rowOriginPrice,
      @NonNull TableRow rowVipPrice, @NonNull TextView tvCountdown,
      @NonNull TextView tvCountdownTitle, @NonNull MediumBoldTextView tvName,
      @NonNull DeleteLinedTextView tvOriginPrice, @NonNull SalePriceTextView tvSalePrice,
      @NonNull SalePriceTextView tvSalePriceBlack, @NonNull MediumBoldTextView tvVipPrice) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBuy = btnBuy;
    this.btnClose = btnClose;
    this.btnSub = btnSub;
    this.etNum = etNum;
    this.flowLayout = flowLayout;
    this.ivThumb = ivThumb;
    this.ivVipIcon = ivVipIcon;
    this.layoutVipPrice = layoutVipPrice;
    this.rowOriginPrice = rowOriginPrice;
    this.rowVipPrice = rowVipPrice;
    this.tvCountdown = tvCountdown;
    this.tvCountdownTitle = tvCountdownTitle;
    this.tvName = tvName;
    this.tvOriginPrice = tvOriginPrice;
    this.tvSalePrice = tvSalePrice;
    this.tvSalePriceBlack = tvSalePriceBlack;
    this.tvVipPrice = tvVipPrice;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, which is why bind casts the root view.
   * A layout whose top element is another class fails that cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes do not become layout params, so the caller
    // has to supply params when adding the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; passing parent only gives the root matching layout params.
    // Attaching happens through the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_specification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order and stop at the first miss. For example, if both et_num and
    // tv_name are absent, the break happens at et_num, the fifth lookup, so the exception names
    // et_num and tv_name is never searched.
    missingId: {
      id = R.id.btn_add;
      ImageView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      MediumBoldTextView btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_sub;
      ImageView btnSub = rootView.findViewById(id);
      if (btnSub == null) {
        break missingId;
      }

      id = R.id.et_num;
      MediumBoldEditText etNum = rootView.findViewById(id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      TagFlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = rootView.findViewById(id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.layout_vip_price;
      RelativeLayout layoutVipPrice = rootView.findViewById(id);
      if (layoutVipPrice == null) {
        break missingId;
      }

      id = R.id.row_origin_price;
      TableRow rowOriginPrice = rootView.findViewById(id);
      if (rowOriginPrice == null) {
        break missingId;
      }

      id = R.id.row_vip_price;
      TableRow rowVipPrice = rootView.findViewById(id);
      if (rowVipPrice == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_countdown_title;
      TextView tvCountdownTitle = rootView.findViewById(id);
      if (tvCountdownTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MediumBoldTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      DeleteLinedTextView tvOriginPrice = rootView.findViewById(id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      SalePriceTextView tvSalePrice = rootView.findViewById(id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_price_black;
      SalePriceTextView tvSalePriceBlack = rootView.findViewById(id);
      if (tvSalePriceBlack == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      MediumBoldTextView tvVipPrice = rootView.findViewById(id);
      if (tvVipPrice == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order. Adding
      // a view means changing the field list, the constructor and this call together.
      return new DialogSpecificationBinding((LinearLayout) rootView, btnAdd, btnBuy, btnClose,
          btnSub, etNum, flowLayout, ivThumb, ivVipIcon, layoutVipPrice, rowOriginPrice,
          rowVipPrice, tvCountdown, tvCountdownTitle, tvName, tvOriginPrice, tvSalePrice,
          tvSalePriceBlack, tvVipPrice);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception
    // message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
