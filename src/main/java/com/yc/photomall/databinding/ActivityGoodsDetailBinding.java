/*
 * Gives typed access to the seventeen required child views of the activity_goods_detail layout,
 * which sit under a FrameLayout root. inflate creates the tree and forwards the root to bind. bind
 * checks each ID in the alphabetical order of the ID names and builds the holder only when all
 * seventeen are present. The layout has no includes, so every field is a direct view reference and
 * nothing is wrapped in a nested binding. The instance stores nothing besides these final
 * references and the root.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ActivityGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MediumBoldTextView btnAddCart;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MediumBoldTextView btnBuy;

  @NonNull
  public final TextView btnCart;

  @NonNull
  public final MediumBoldTextView btnComment;

  @NonNull
  public final TextView btnCustomerService;

  @NonNull
  public final MediumBoldTextView btnDetails;

  @NonNull
  public final TextView btnHome;

  @NonNull
  public final MediumBoldTextView btnSet;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final MediumBoldTextView btnTips;

  /**
   * Typed as TableRow, matching the class the layout declares for this ID; the cast in bind
   * depends on that match.
   */
  @NonNull
  public final TableRow layoutBottom;

  @NonNull
  public final TableRow layoutInnerTop;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared only as View, so callers get no widget-specific methods without a cast of their own.
   */
  @NonNull
  public final View topDividerLine;

  @NonNull
  public final MediumBoldTextView tvCartCount;

  /**
   * Private, so instances come only from bind. Bind calls it only after every lookup returned
   * non-null, which is what the field annotations promise.
   */
  private ActivityGoodsDetailBinding(@NonNull FrameLayout rootView,
      @NonNull MediumBoldTextView btnAddCart, @NonNull ImageView btnBack,
      @NonNull MediumBoldTextView btnBuy, @NonNull TextView btnCart,
      @NonNull MediumBoldTextView btnComment, @NonNull TextView btnCustomerService,
      @NonNull MediumBoldTextView btnDetails, @NonNull TextView btnHome,
      @NonNull MediumBoldTextView btnSet, @NonNull ImageView btnShare,
      @NonNull MediumBoldTextView btnTips, @NonNull TableRow layoutBottom,
      @NonNull TableRow layoutInnerTop, @NonNull LinearLayout layoutTop,
      @NonNull RecyclerView recyclerView, @NonNull View topDividerLine,
      @NonNull MediumBoldTextView tvCartCount) {
    this.rootView = rootView;
    this.btnAddCart = btnAddCart;
    this.btnBack = btnBack;
    this.btnBuy = btnBuy;
    this.btnCart = btnCart;
    this.btnComment = btnComment;
    this.btnCustomerService = btnCustomerService;
    this.btnDetails = btnDetails;
    this.btnHome = btnHome;
    this.btnSet = btnSet;
    this.btnShare = btnShare;
    this.btnTips = btnTips;
    this.layoutBottom = layoutBottom;
    this.layoutInnerTop = layoutInnerTop;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.topDividerLine = topDividerLine;
    this.tvCartCount = tvCartCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params during inflation without the root being attached. A true
    // attachToParent then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Each step first stores the ID in id and then looks it up, so a break always leaves id naming
    // the view that was not found.
    missingId: {
      id = R.id.btn_add_cart;
      // findViewById is generic, so the local's declared type sets the cast. A view with this ID
      // but of another class throws ClassCastException here, rather than producing null and a
      // break.
      MediumBoldTextView btnAddCart = rootView.findViewById(id);
      if (btnAddCart == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      MediumBoldTextView btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_cart;
      TextView btnCart = rootView.findViewById(id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.btn_comment;
      MediumBoldTextView btnComment = rootView.findViewById(id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btn_customer_service;
      TextView btnCustomerService = rootView.findViewById(id);
      if (btnCustomerService == null) {
        break missingId;
      }

      id = R.id.btn_details;
      MediumBoldTextView btnDetails = rootView.findViewById(id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btn_home;
      TextView btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_set;
      MediumBoldTextView btnSet = rootView.findViewById(id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_tips;
      MediumBoldTextView btnTips = rootView.findViewById(id);
      if (btnTips == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      // Two of the seventeen lookups, layout_bottom and layout_inner_top, expect TableRow. A
      // layout change to another container class must be mirrored in these local and field types.
      TableRow layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_inner_top;
      TableRow layoutInnerTop = rootView.findViewById(id);
      if (layoutInnerTop == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_divider_line;
      View topDividerLine = rootView.findViewById(id);
      if (topDividerLine == null) {
        break missingId;
      }

      // This is the last lookup. If only tv_cart_count is absent, sixteen lookups succeed and the
      // exception names tv_cart_count.
      id = R.id.tv_cart_count;
      MediumBoldTextView tvCartCount = rootView.findViewById(id);
      if (tvCartCount == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several neighbours share the type
      // MediumBoldTextView, so a swapped pair would still compile and bind the wrong views
      // silently.
      return new ActivityGoodsDetailBinding((FrameLayout) rootView, btnAddCart, btnBack, btnBuy,
          btnCart, btnComment, btnCustomerService, btnDetails, btnHome, btnSet, btnShare, btnTips,
          layoutBottom, layoutInnerTop, layoutTop, recyclerView, topDividerLine, tvCartCount);
    }
    // id holds the last value assigned before the break. For a missing btn_home that is
    // R.id.btn_home, and getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
