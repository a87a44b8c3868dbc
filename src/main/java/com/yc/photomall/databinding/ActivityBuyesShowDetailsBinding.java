/*
 * Binds the views of the activity_buyes_show_details layout, whose root is a LinearLayout, to
 * typed final fields. The inflate overloads inflate that layout and pass its root to bind. bind
 * finds each of the fourteen child views by id and hands them to the private constructor, and
 * getRoot later returns the root. A child missing from the tree ends binding with a
 * NullPointerException that names its resource, so no half-filled binding is returned.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.yc.photomall.R;
import com.yc.photomall.widget.CircleImageView;
import com.yc.photomall.widget.MediumBoldTextView;
import com.yc.photomall.widget.SalePriceTextView;

public final class ActivityBuyesShowDetailsBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout only after all fourteen lookups pass, so a root of any
   * other type surfaces as ClassCastException rather than as the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under btn_goods but typed as MediumBoldTextView rather than Button.
   */
  @NonNull
  public final MediumBoldTextView btnGoods;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final SalePriceTextView tvCounterPrice;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final MediumBoldTextView tvRetailPrice;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final MediumBoldTextView tvUserName;

  @NonNull
  public final MediumBoldTextView tvUserTag;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Called only by bind with views already checked for null. It copies each reference into its
   * field without further checks.
   */
  private ActivityBuyesShowDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView btnGoods, @NonNull ImageView ivBack,
      @NonNull ImageView ivContent, @NonNull CircleImageView ivHead, @NonNull ImageView ivShare,
      @NonNull TextView tvContent, @NonNull TextView tvCount, @NonNull SalePriceTextView tvCounterPrice,
      @NonNull TextView tvIntroduce, @NonNull MediumBoldTextView tvRetailPrice,
      @NonNull MediumBoldTextView tvTitle, @NonNull MediumBoldTextView tvUserName,
      @NonNull MediumBoldTextView tvUserTag, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.btnGoods = btnGoods;
    this.ivBack = ivBack;
    this.ivContent = ivContent;
    this.ivHead = ivHead;
    this.ivShare = ivShare;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvCounterPrice = tvCounterPrice;
    this.tvIntroduce = tvIntroduce;
    this.tvRetailPrice = tvRetailPrice;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvUserTag = tvUserTag;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyesShowDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyesShowDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here, and the root is added by hand below, so bind receives the
    // layout root and never the parent. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_buyes_show_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the edit screen binding, this layout has no included sub-layout, so every field is
   * filled by a direct id lookup under rootView.
   */
  @NonNull
  public static ActivityBuyesShowDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups follow field order. If btn_goods and any later view are both absent, the message
      // names btn_goods.
      id = R.id.btn_goods;
      MediumBoldTextView btnGoods = rootView.findViewById(id);
      if (btnGoods == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_counter_price;
      SalePriceTextView tvCounterPrice = rootView.findViewById(id);
      if (tvCounterPrice == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_retail_price;
      MediumBoldTextView tvRetailPrice = rootView.findViewById(id);
      if (tvRetailPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      MediumBoldTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_tag;
      MediumBoldTextView tvUserTag = rootView.findViewById(id);
      if (tvUserTag == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The constructor is reached only after all fourteen lookups return non-null views.
      return new ActivityBuyesShowDetailsBinding((LinearLayout) rootView, btnGoods, ivBack,
          ivContent, ivHead, ivShare, tvContent, tvCount, tvCounterPrice, tvIntroduce,
          tvRetailPrice, tvTitle, tvUserName, tvUserTag, vpContent);
    }
    // For example, a layout lacking vp_content arrives here with id still set to R.id.vp_content,
    // and the exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
