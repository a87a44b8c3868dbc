/*
 * Turns an inflated fragment_mine_main view tree into one object with a typed field for each
 * required child view, so callers reach views by field instead of repeating lookups. Either
 * inflate overload builds the tree through LayoutInflater, optionally adds it to a parent, and
 * hands its root to bind. bind resolves every id in a fixed order, stops at the first one not
 * found and throws, and otherwise passes all results to the private constructor. The object holds
 * only final references set once there, and getRoot gives back the root that bind received.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.CircleImageView;
import com.yc.photomall.widget.MediumBoldTextView;
import com.yc.photomall.widget.MySmartRefreshLayout;
import com.yc.photomall.widget.SalePriceTextView;

/**
 * Instances exist only through bind, because the constructor is private, so any instance a caller
 * holds has every field filled with a view found under its root.
 */
public final class FragmentMineMainBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, the method the ViewBinding interface declares; its
   * type is FrameLayout because bind casts the view it was given to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btOpenVip;

  @NonNull
  public final AppCompatButton btUse;

  @NonNull
  public final Button btUserComplete;

  @NonNull
  public final ImageView ivBanner;

  /**
   * Declared as a TextView, the same type bind requests for iv_image_manager, so only TextView
   * methods are available on it without a cast.
   */
  @NonNull
  public final TextView ivImageManager;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMessage2;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ImageView ivUserVip;

  @NonNull
  public final ImageView ivVip;

  /**
   * A FrameLayout, not a LinearLayout like most ll fields; bind requests this type for ll_coupon,
   * and llHide below is typed the same way.
   */
  @NonNull
  public final FrameLayout llCoupon;

  @NonNull
  public final LinearLayout llFaHuo;

  @NonNull
  public final LinearLayout llFaHuoRedDot;

  @NonNull
  public final FrameLayout llHide;

  @NonNull
  public final LinearLayout llNotComplete;

  @NonNull
  public final LinearLayout llNotReceived;

  @NonNull
  public final LinearLayout llNotReceivedRedDot;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llPaid;

  @NonNull
  public final LinearLayout llPaidRedDot;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final LinearLayout llShouHou;

  @NonNull
  public final LinearLayout llShouHouRedDot;

  @NonNull
  public final LinearLayout llUnpaid;

  @NonNull
  public final LinearLayout llUnpaidRedDot;

  @NonNull
  public final LinearLayout llVipBg;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final LinearLayout llWorks;

  @NonNull
  public final RelativeLayout rlNotice;

  @NonNull
  public final RelativeLayout rlNotice2;

  @NonNull
  public final NestedScrollView slLayout;

  /**
   * Typed as MySmartRefreshLayout rather than a platform class, so its own methods are reachable
   * without a cast.
   */
  @NonNull
  public final MySmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponNum;

  @NonNull
  public final TextView tvFaHuo;

  @NonNull
  public final TextView tvFaHuoNum;

  @NonNull
  public final TextView tvFapiao;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvKefu;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvMessageCount2;

  @NonNull
  public final TextView tvNotReceived;

  @NonNull
  public final TextView tvNotReceivedNum;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvPaidNum;

  @NonNull
  public final TextView tvPointsNum;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvShouHou;

  @NonNull
  public final TextView tvShouHouNum;

  @NonNull
  public final TextView tvSuggestion;

  @NonNull
  public final TextView tvUnpaidNum;

  @NonNull
  public final TextView tvUserComplete;

  @NonNull
  public final TextView tvUserHome;

  @NonNull
  public final MediumBoldTextView tvUserName;

  @NonNull
  public final MediumBoldTextView tvUserVip;

  @NonNull
  public final SalePriceTextView tvWalletNum;

  @NonNull
  public final TextView tvWorksNum;

  /**
   * Private so that bind is the only way in; it copies each argument straight into the field of
   * the same name without checks, so it relies on its caller to pass non-null views in this exact
   * order.
   */
  private FragmentMineMainBinding(@NonNull FrameLayout rootView, @NonNull Button btOpenVip,
      @NonNull AppCompatButton btUse, @NonNull Button btUserComplete, @NonNull ImageView ivBanner,
      @NonNull TextView ivImageManager, @NonNull ImageView ivMessage,
      @NonNull ImageView ivMessage2, @NonNull CircleImageView ivUserImage,
      @NonNull ImageView ivUserVip, @NonNull ImageView ivVip, @NonNull FrameLayout llCoupon,
      @NonNull LinearLayout llFaHuo, @NonNull LinearLayout llFaHuoRedDot, @NonNull FrameLayout llHide,
      @NonNull LinearLayout llNotComplete, @NonNull LinearLayout llNotReceived,
      @NonNull LinearLayout llNotReceivedRedDot, @NonNull LinearLayout llOrder,
      @NonNull LinearLayout llPaid, @NonNull LinearLayout llPaidRedDot,
      @NonNull LinearLayout llPoints, @NonNull LinearLayout llShouHou,
      @NonNull LinearLayout llShouHouRedDot, @NonNull LinearLayout llUnpaid,
      @NonNull LinearLayout llUnpaidRedDot, @NonNull LinearLayout llVipBg, @NonNull LinearLayout llWallet,
      @NonNull LinearLayout llWorks, @NonNull RelativeLayout rlNotice, @NonNull RelativeLayout rlNotice2,
      @NonNull NestedScrollView slLayout, @NonNull MySmartRefreshLayout smartRefresh,
      @NonNull TextView tvAddress, @NonNull TextView tvCopyright, @NonNull TextView tvCoupon,
      @NonNull TextView tvCouponNum, @NonNull TextView tvFaHuo, @NonNull TextView tvFaHuoNum,
      @NonNull TextView tvFapiao, @NonNull TextView tvFee, @NonNull TextView tvKefu,
      @NonNull TextView tvMessageCount, @NonNull TextView tvMessageCount2,
      @NonNull TextView tvNotReceived, @NonNull TextView tvNotReceivedNum, @NonNull TextView tvPaid,
      @NonNull TextView tvPaidNum, @NonNull TextView tvPointsNum, @NonNull TextView tvSettings,
      @NonNull TextView tvShouHou, @NonNull TextView tvShouHouNum, @NonNull TextView tvSuggestion,
      @NonNull TextView tvUnpaidNum, @NonNull TextView tvUserComplete, @NonNull TextView tvUserHome,
      @NonNull MediumBoldTextView tvUserName, @NonNull MediumBoldTextView tvUserVip,
      @NonNull SalePriceTextView tvWalletNum, @NonNull TextView tvWorksNum) {
    // Plain assignments with no validation; their order does not matter because no assignment
    // reads another field.
    this.rootView = rootView;
    this.btOpenVip = btOpenVip;
    this.btUse = btUse;
    this.btUserComplete = btUserComplete;
    this.ivBanner = ivBanner;
    this.ivImageManager = ivImageManager;
    this.ivMessage = ivMessage;
    this.ivMessage2 = ivMessage2;
    this.ivUserImage = ivUserImage;
    this.ivUserVip = ivUserVip;
    this.ivVip = ivVip;
    this.llCoupon = llCoupon;
    this.llFaHuo = llFaHuo;
    this.llFaHuoRedDot = llFaHuoRedDot;
    this.llHide = llHide;
    this.llNotComplete = llNotComplete;
    this.llNotReceived = llNotReceived;
    this.llNotReceivedRedDot = llNotReceivedRedDot;
    this.llOrder = llOrder;
    this.llPaid = llPaid;
    this.llPaidRedDot = llPaidRedDot;
    this.llPoints = llPoints;
    this.llShouHou = llShouHou;
    this.llShouHouRedDot = llShouHouRedDot;
    this.llUnpaid = llUnpaid;
    this.llUnpaidRedDot = llUnpaidRedDot;
    this.llVipBg = llVipBg;
    this.llWallet = llWallet;
    this.llWorks = llWorks;
    this.rlNotice = rlNotice;
    this.rlNotice2 = rlNotice2;
    this.slLayout = slLayout;
    this.smartRefresh = smartRefresh;
    this.tvAddress = tvAddress;
    this.tvCopyright = tvCopyright;
    this.tvCoupon = tvCoupon;
    this.tvCouponNum = tvCouponNum;
    this.tvFaHuo = tvFaHuo;
    this.tvFaHuoNum = tvFaHuoNum;
    this.tvFapiao = tvFapiao;
    this.tvFee = tvFee;
    this.tvKefu = tvKefu;
    this.tvMessageCount = tvMessageCount;
    this.tvMessageCount2 = tvMessageCount2;
    this.tvNotReceived = tvNotReceived;
    this.tvNotReceivedNum = tvNotReceivedNum;
    this.tvPaid = tvPaid;
    this.tvPaidNum = tvPaidNum;
    this.tvPointsNum = tvPointsNum;
    this.tvSettings = tvSettings;
    this.tvShouHou = tvShouHou;
    this.tvShouHouNum = tvShouHouNum;
    this.tvSuggestion = tvSuggestion;
    this.tvUnpaidNum = tvUnpaidNum;
    this.tvUserComplete = tvUserComplete;
    this.tvUserHome = tvUserHome;
    this.tvUserName = tvUserName;
    this.tvUserVip = tvUserVip;
    this.tvWalletNum = tvWalletNum;
    this.tvWorksNum = tvWorksNum;
  }

  /**
   * Returns the same view bind received, with the narrower FrameLayout type that the covariant
   * override of ViewBinding.getRoot allows.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the root gets no
   * layout params from a parent and is left for the caller to place.
   */
  @NonNull
  public static FragmentMineMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it; with a null parent and false, the result matches the one-argument overload.
   */
  @NonNull
  public static FragmentMineMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so LayoutInflater returns the layout's own root
    // rather than the parent, which is the view bind expects; a non-null parent still lets the
    // inflater build layout params for that root from the parent's type.
    View root = inflater.inflate(R.layout.fragment_mine_main, parent, false);
    // Attaching is done here by hand instead of by the inflater, after the root already carries
    // its layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the checking, so a layout missing a required id fails here with the exception
    // bind throws and nothing is returned; if the tree was added to parent above, it stays added.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate: findViewById searches rootView itself and
   * all its descendants, so each id must exist somewhere under it, and rootView itself must be a
   * FrameLayout for the final cast.
   */
  @NonNull
  public static FragmentMineMainBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Any break skips the remaining lookups and the return together, so the only way past this
    // block is the throw below; lookups run in the order written, which decides which id is
    // reported when several are absent.
    missingId: {
      // id is assigned before each lookup, not after, so at a break it still names the view that
      // was just not found.
      id = R.id.bt_open_vip;
      // findViewById returns null when no view under rootView has the id; its result is assigned
      // straight to Button, so a view of an incompatible class there would fail with a
      // ClassCastException, not the missing-view error.
      Button btOpenVip = rootView.findViewById(id);
      if (btOpenVip == null) {
        break missingId;
      }

      id = R.id.bt_use;
      AppCompatButton btUse = rootView.findViewById(id);
      if (btUse == null) {
        break missingId;
      }

      id = R.id.bt_user_complete;
      Button btUserComplete = rootView.findViewById(id);
      if (btUserComplete == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_image_manager;
      TextView ivImageManager = rootView.findViewById(id);
      if (ivImageManager == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_message2;
      ImageView ivMessage2 = rootView.findViewById(id);
      if (ivMessage2 == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      CircleImageView ivUserImage = rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.iv_user_vip;
      ImageView ivUserVip = rootView.findViewById(id);
      if (ivUserVip == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      FrameLayout llCoupon = rootView.findViewById(id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_fa_huo;
      LinearLayout llFaHuo = rootView.findViewById(id);
      if (llFaHuo == null) {
        break missingId;
      }

      id = R.id.ll_fa_huo_red_dot;
      LinearLayout llFaHuoRedDot = rootView.findViewById(id);
      if (llFaHuoRedDot == null) {
        break missingId;
      }

      id = R.id.ll_hide;
      FrameLayout llHide = rootView.findViewById(id);
      if (llHide == null) {
        break missingId;
      }

      id = R.id.ll_not_complete;
      LinearLayout llNotComplete = rootView.findViewById(id);
      if (llNotComplete == null) {
        break missingId;
      }

      id = R.id.ll_not_received;
      LinearLayout llNotReceived = rootView.findViewById(id);
      if (llNotReceived == null) {
        break missingId;
      }

      id = R.id.ll_not_received_red_dot;
      LinearLayout llNotReceivedRedDot = rootView.findViewById(id);
      if (llNotReceivedRedDot == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = rootView.findViewById(id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_paid;
      LinearLayout llPaid = rootView.findViewById(id);
      if (llPaid == null) {
        break missingId;
      }

      id = R.id.ll_paid_red_dot;
      LinearLayout llPaidRedDot = rootView.findViewById(id);
      if (llPaidRedDot == null) {
        break missingId;
      }

      id = R.id.ll_points;
      LinearLayout llPoints = rootView.findViewById(id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.ll_shou_hou;
      LinearLayout llShouHou = rootView.findViewById(id);
      if (llShouHou == null) {
        break missingId;
      }

      id = R.id.ll_shou_hou_red_dot;
      LinearLayout llShouHouRedDot = rootView.findViewById(id);
      if (llShouHouRedDot == null) {
        break missingId;
      }

      id = R.id.ll_unpaid;
      LinearLayout llUnpaid = rootView.findViewById(id);
      if (llUnpaid == null) {
        break missingId;
      }

      id = R.id.ll_unpaid_red_dot;
      LinearLayout llUnpaidRedDot = rootView.findViewById(id);
      if (llUnpaidRedDot == null) {
        break missingId;
      }

      id = R.id.ll_vip_bg;
      LinearLayout llVipBg = rootView.findViewById(id);
      if (llVipBg == null) {
        break missingId;
      }

      id = R.id.ll_wallet;
      LinearLayout llWallet = rootView.findViewById(id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.ll_works;
      LinearLayout llWorks = rootView.findViewById(id);
      if (llWorks == null) {
        break missingId;
      }

      id = R.id.rl_notice;
      RelativeLayout rlNotice = rootView.findViewById(id);
      if (rlNotice == null) {
        break missingId;
      }

      id = R.id.rl_notice2;
      RelativeLayout rlNotice2 = rootView.findViewById(id);
      if (rlNotice2 == null) {
        break missingId;
      }

      id = R.id.sl_layout;
      NestedScrollView slLayout = rootView.findViewById(id);
      if (slLayout == null) {
        break missingId;
      }

      // Found by the same search through the whole subtree as every other id, so it does not
      // matter at which level of the tree this or any later view sits.
      id = R.id.smart_refresh;
      MySmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      // Example: if tv_coupon_num were absent while all ids before it resolved, the block would
      // break here with id equal to R.id.tv_coupon_num, and the message would end with a name of
      // the form package:id/tv_coupon_num.
      id = R.id.tv_coupon_num;
      TextView tvCouponNum = rootView.findViewById(id);
      if (tvCouponNum == null) {
        break missingId;
      }

      id = R.id.tv_fa_huo;
      TextView tvFaHuo = rootView.findViewById(id);
      if (tvFaHuo == null) {
        break missingId;
      }

      id = R.id.tv_fa_huo_num;
      TextView tvFaHuoNum = rootView.findViewById(id);
      if (tvFaHuoNum == null) {
        break missingId;
      }

      id = R.id.tv_fapiao;
      TextView tvFapiao = rootView.findViewById(id);
      if (tvFapiao == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = rootView.findViewById(id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_kefu;
      TextView tvKefu = rootView.findViewById(id);
      if (tvKefu == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      TextView tvMessageCount = rootView.findViewById(id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_message_count2;
      TextView tvMessageCount2 = rootView.findViewById(id);
      if (tvMessageCount2 == null) {
        break missingId;
      }

      id = R.id.tv_not_received;
      TextView tvNotReceived = rootView.findViewById(id);
      if (tvNotReceived == null) {
        break missingId;
      }

      id = R.id.tv_not_received_num;
      TextView tvNotReceivedNum = rootView.findViewById(id);
      if (tvNotReceivedNum == null) {
        break missingId;
      }

      id = R.id.tv_paid;
      TextView tvPaid = rootView.findViewById(id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tv_paid_num;
      TextView tvPaidNum = rootView.findViewById(id);
      if (tvPaidNum == null) {
        break missingId;
      }

      id = R.id.tv_points_num;
      TextView tvPointsNum = rootView.findViewById(id);
      if (tvPointsNum == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = rootView.findViewById(id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tv_shou_hou;
      TextView tvShouHou = rootView.findViewById(id);
      if (tvShouHou == null) {
        break missingId;
      }

      id = R.id.tv_shou_hou_num;
      TextView tvShouHouNum = rootView.findViewById(id);
      if (tvShouHouNum == null) {
        break missingId;
      }

      id = R.id.tv_suggestion;
      TextView tvSuggestion = rootView.findViewById(id);
      if (tvSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_unpaid_num;
      TextView tvUnpaidNum = rootView.findViewById(id);
      if (tvUnpaidNum == null) {
        break missingId;
      }

      id = R.id.tv_user_complete;
      TextView tvUserComplete = rootView.findViewById(id);
      if (tvUserComplete == null) {
        break missingId;
      }

      id = R.id.tv_user_home;
      TextView tvUserHome = rootView.findViewById(id);
      if (tvUserHome == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      MediumBoldTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_vip;
      MediumBoldTextView tvUserVip = rootView.findViewById(id);
      if (tvUserVip == null) {
        break missingId;
      }

      // Requested as SalePriceTextView, so a plain TextView under tv_wallet_num would raise a
      // ClassCastException rather than the missing-view error.
      id = R.id.tv_wallet_num;
      SalePriceTextView tvWalletNum = rootView.findViewById(id);
      if (tvWalletNum == null) {
        break missingId;
      }

      id = R.id.tv_works_num;
      TextView tvWorksNum = rootView.findViewById(id);
      if (tvWorksNum == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes rootView is a FrameLayout and
      // throws ClassCastException otherwise, even though all child views were found.
      return new FragmentMineMainBinding((FrameLayout) rootView, btOpenVip, btUse, btUserComplete,
          ivBanner, ivImageManager, ivMessage, ivMessage2, ivUserImage, ivUserVip, ivVip, llCoupon,
          llFaHuo, llFaHuoRedDot, llHide, llNotComplete, llNotReceived, llNotReceivedRedDot,
          llOrder, llPaid, llPaidRedDot, llPoints, llShouHou, llShouHouRedDot, llUnpaid,
          llUnpaidRedDot, llVipBg, llWallet, llWorks, rlNotice, rlNotice2, slLayout, smartRefresh,
          tvAddress, tvCopyright, tvCoupon, tvCouponNum, tvFaHuo, tvFaHuoNum, tvFapiao, tvFee,
          tvKefu, tvMessageCount, tvMessageCount2, tvNotReceived, tvNotReceivedNum, tvPaid,
          tvPaidNum, tvPointsNum, tvSettings, tvShouHou, tvShouHouNum, tvSuggestion, tvUnpaidNum,
          tvUserComplete, tvUserHome, tvUserName, tvUserVip, tvWalletNum, tvWorksNum);
    }
    // Only reached through a break; getResourceName turns the numeric id into its readable
    // package:type/entry name, so the message names the layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is what callers see for a missing view, and no binding object is
    // returned, so a partly bound layout never escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
