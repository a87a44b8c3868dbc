/*
 * Binds item_goods_detail_header, the largest layout in this group: a root LinearLayout with a
 * banner pager, a tag flow layout, price and countdown text views, and several rows and layouts.
 * Inflation goes through bind, which looks up twenty children by id in declaration order and stops
 * at the first missing one. The two included sub-layouts are not kept as bare views. Each is
 * wrapped in its own ItemGoodsInfoBinding, so callers reach their children through layoutSend and
 * layoutSku. Every field is final and non-null once construction finishes.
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
import androidx.viewpager2.widget.ViewPager2;

import com.yc.photomall.R;
import com.yc.photomall.widget.DeleteLinedTextView;
import com.yc.photomall.widget.MediumBoldTextView;
import com.yc.photomall.widget.SalePriceTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemGoodsDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnOpenVip;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final TableRow layoutFirstOrder;

  @NonNull
  public final RelativeLayout layoutSecKill;

  /**
   * Holds the ItemGoodsInfoBinding built over the view with id layout_send, so that sub-layout's
   * children are reached through this object.
   */
  @NonNull
  public final ItemGoodsInfoBinding layoutSend;

  /**
   * Same class as layoutSend, but built from its own lookup of the view with id layout_sku.
   */
  @NonNull
  public final ItemGoodsInfoBinding layoutSku;

  @NonNull
  public final TagFlowLayout layoutTag;

  @NonNull
  public final RelativeLayout layoutVip;

  @NonNull
  public final ViewPager2 pagerBanner;

  @NonNull
  public final TableRow rowVip;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountdownText;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final SalePriceTextView tvDiscountPrice;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final DeleteLinedTextView tvOriginPrice;

  @NonNull
  public final SalePriceTextView tvSalePrice;

  @NonNull
  public final SalePriceTextView tvSecKillPrice;

  @NonNull
  public final MediumBoldTextView tvTimeCountdown;

  @NonNull
  public final MediumBoldTextView tvVipPrice;

  /**
   * The constructor is private, so instances come only from bind, after every lookup and both
   * nested binds have succeeded.
   */
  private ItemGoodsDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnOpenVip, @NonNull ImageView ivVipIcon,
      @NonNull TableRow layoutFirstOrder, @NonNull RelativeLayout layoutSecKill,
      @NonNull ItemGoodsInfoBinding layoutSend, @NonNull ItemGoodsInfoBinding layoutSku,
      @NonNull TagFlowLayout layoutTag, @NonNull RelativeLayout layoutVip,
      @NonNull ViewPager2 pagerBanner, @NonNull TableRow rowVip, @NonNull TextView tvCount,
      @NonNull TextView tvCountdownText, @NonNull TextView tvDescription,
      @NonNull SalePriceTextView tvDiscountPrice, @NonNull MediumBoldTextView tvName,
      @NonNull DeleteLinedTextView tvOriginPrice, @NonNull SalePriceTextView tvSalePrice,
      @NonNull SalePriceTextView tvSecKillPrice, @NonNull MediumBoldTextView tvTimeCountdown,
      @NonNull MediumBoldTextView tvVipPrice) {
    this.rootView = rootView;
    this.btnOpenVip = btnOpenVip;
    this.ivVipIcon = ivVipIcon;
    this.layoutFirstOrder = layoutFirstOrder;
    this.layoutSecKill = layoutSecKill;
    this.layoutSend = layoutSend;
    this.layoutSku = layoutSku;
    this.layoutTag = layoutTag;
    this.layoutVip = layoutVip;
    this.pagerBanner = pagerBanner;
    this.rowVip = rowVip;
    this.tvCount = tvCount;
    this.tvCountdownText = tvCountdownText;
    this.tvDescription = tvDescription;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvName = tvName;
    this.tvOriginPrice = tvOriginPrice;
    this.tvSalePrice = tvSalePrice;
    this.tvSecKillPrice = tvSecKillPrice;
    this.tvTimeCountdown = tvTimeCountdown;
    this.tvVipPrice = tvVipPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends only layout parameters at this step, and a true attachToParent with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_goods_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order below, so when several ids are absent the exception names only the
    // earliest, for example btn_open_vip before tv_vip_price.
    missingId: {
      id = R.id.btn_open_vip;
      ImageView btnOpenVip = rootView.findViewById(id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = rootView.findViewById(id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.layout_first_order;
      TableRow layoutFirstOrder = rootView.findViewById(id);
      if (layoutFirstOrder == null) {
        break missingId;
      }

      id = R.id.layout_sec_kill;
      RelativeLayout layoutSecKill = rootView.findViewById(id);
      if (layoutSecKill == null) {
        break missingId;
      }

      id = R.id.layout_send;
      // The include is found as a plain View and checked for null before it is wrapped, so a
      // missing include reports layout_send itself.
      View layoutSend = rootView.findViewById(id);
      if (layoutSend == null) {
        break missingId;
      }
      // The nested bind runs inside this method and nothing here catches what it throws, so a
      // failure there leaves this method without reaching the missing-id message below.
      ItemGoodsInfoBinding binding_layoutSend = ItemGoodsInfoBinding.bind(layoutSend);

      id = R.id.layout_sku;
      View layoutSku = rootView.findViewById(id);
      if (layoutSku == null) {
        break missingId;
      }
      // This wraps the layout_sku view with the same binding class in a separate call, giving its
      // own ItemGoodsInfoBinding instance.
      ItemGoodsInfoBinding binding_layoutSku = ItemGoodsInfoBinding.bind(layoutSku);

      id = R.id.layout_tag;
      TagFlowLayout layoutTag = rootView.findViewById(id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.layout_vip;
      RelativeLayout layoutVip = rootView.findViewById(id);
      if (layoutVip == null) {
        break missingId;
      }

      id = R.id.pager_banner;
      // The element with this id must be a ViewPager2, or the cast on assignment throws
      // ClassCastException instead of the missing-id error.
      ViewPager2 pagerBanner = rootView.findViewById(id);
      if (pagerBanner == null) {
        break missingId;
      }

      id = R.id.row_vip;
      TableRow rowVip = rootView.findViewById(id);
      if (rowVip == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_countdown_text;
      TextView tvCountdownText = rootView.findViewById(id);
      if (tvCountdownText == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      // Three fields share the SalePriceTextView type, each found separately under
      // tv_discount_price, tv_sale_price and tv_sec_kill_price.
      SalePriceTextView tvDiscountPrice = rootView.findViewById(id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MediumBoldTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      // tvOriginPrice is the only DeleteLinedTextView here, and a plain TextView at this id would
      // throw ClassCastException rather than the missing-id error.
      DeleteLinedTextView tvOriginPrice = rootView.findViewById(id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      SalePriceTextView tvSalePrice = rootView.findViewById(id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_sec_kill_price;
      SalePriceTextView tvSecKillPrice = rootView.findViewById(id);
      if (tvSecKillPrice == null) {
        break missingId;
      }

      id = R.id.tv_time_countdown;
      MediumBoldTextView tvTimeCountdown = rootView.findViewById(id);
      if (tvTimeCountdown == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      MediumBoldTextView tvVipPrice = rootView.findViewById(id);
      if (tvVipPrice == null) {
        break missingId;
      }

      // Reaching this call means all twenty lookups and both nested binds succeeded; the arguments
      // follow the constructor's order, with the nested bindings in place of the raw include
      // views.
      return new ItemGoodsDetailHeaderBinding((LinearLayout) rootView, btnOpenVip, ivVipIcon,
          layoutFirstOrder, layoutSecKill, binding_layoutSend, binding_layoutSku, layoutTag,
          layoutVip, pagerBanner, rowVip, tvCount, tvCountdownText, tvDescription, tvDiscountPrice,
          tvName, tvOriginPrice, tvSalePrice, tvSecKillPrice, tvTimeCountdown, tvVipPrice);
    }
    // Only a break reaches this line, with id left at the lookup that returned null, for example
    // R.id.layout_sku if that include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
