/*
 * Binds the views of R.layout.activity_user_homepage into one object so screen code can reach them
 * through typed public fields instead of repeated lookups. Callers get an instance either from
 * inflate, which builds the view tree and then delegates to bind, or from bind directly on a tree
 * that already exists. bind looks up 21 ids in a fixed order. It wraps the two title views in
 * their own binding classes, and it either returns a fully populated object or throws for the
 * first id it cannot find. Every field is final, so the object is an immutable set of references
 * to one view tree.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.yc.photomall.R;
import com.yc.photomall.widget.CircleImageView;
import com.yc.photomall.widget.MediumBoldTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Instances come only from bind, because the constructor is private, so every field has passed
 * bind's null checks.
 */
public final class ActivityUserHomepageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose FrameLayout return type matches the cast bind
   * applies to the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btEdit;

  @NonNull
  public final Button btFav;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPullupImage;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final CircleImageView ivUserImageHide;

  @NonNull
  public final TagFlowLayout layoutTag;

  @NonNull
  public final LinearLayout llHide;

  @NonNull
  public final LinearLayout llMove;

  @NonNull
  public final FrameLayout llVipBg;

  /**
   * Holds a binding object rather than a view; it wraps the view found under R.id.pullup_title,
   * and that view's children are reached through it.
   */
  @NonNull
  public final PullupTitleBarBinding pullupTitle;

  @NonNull
  public final NestedScrollView sl;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A second TabLayout, separate from tabLayout and looked up under its own id, R.id.tab_layout_2.
   */
  @NonNull
  public final TabLayout tabLayout2;

  /**
   * Like pullupTitle, this wraps the view found under R.id.title in a TitleBarWhiteBinding instead
   * of storing the raw view.
   */
  @NonNull
  public final TitleBarWhiteBinding title;

  @NonNull
  public final MediumBoldTextView tvFanCnt;

  @NonNull
  public final MediumBoldTextView tvFollowCnt;

  @NonNull
  public final MediumBoldTextView tvLikeCnt;

  @NonNull
  public final MediumBoldTextView tvUserIntro;

  @NonNull
  public final MediumBoldTextView tvUserName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Assigns without any checks; the non-null guarantee for each argument comes from bind, its only
   * caller.
   */
  private ActivityUserHomepageBinding(@NonNull FrameLayout rootView, @NonNull Button btEdit,
      @NonNull Button btFav, @NonNull ImageView ivCover, @NonNull ImageView ivPullupImage,
      @NonNull CircleImageView ivUserImage, @NonNull CircleImageView ivUserImageHide,
      @NonNull TagFlowLayout layoutTag, @NonNull LinearLayout llHide, @NonNull LinearLayout llMove,
      @NonNull FrameLayout llVipBg, @NonNull PullupTitleBarBinding pullupTitle,
      @NonNull NestedScrollView sl, @NonNull TabLayout tabLayout, @NonNull TabLayout tabLayout2,
      @NonNull TitleBarWhiteBinding title, @NonNull MediumBoldTextView tvFanCnt,
      @NonNull MediumBoldTextView tvFollowCnt, @NonNull MediumBoldTextView tvLikeCnt,
      @NonNull MediumBoldTextView tvUserIntro, @NonNull MediumBoldTextView tvUserName,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btEdit = btEdit;
    this.btFav = btFav;
    this.ivCover = ivCover;
    this.ivPullupImage = ivPullupImage;
    this.ivUserImage = ivUserImage;
    this.ivUserImageHide = ivUserImageHide;
    this.layoutTag = layoutTag;
    this.llHide = llHide;
    this.llMove = llMove;
    this.llVipBg = llVipBg;
    this.pullupTitle = pullupTitle;
    this.sl = sl;
    this.tabLayout = tabLayout;
    this.tabLayout2 = tabLayout2;
    this.title = title;
    this.tvFanCnt = tvFanCnt;
    this.tvFollowCnt = tvFollowCnt;
    this.tvLikeCnt = tvLikeCnt;
    this.tvUserIntro = tvUserIntro;
    this.tvUserName = tvUserName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no parent layout params and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityUserHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflater uses parent only to build layout params and never
    // attaches; attaching is done just below so that bind runs on the same tree in both cases.
    View root = inflater.inflate(R.layout.activity_user_homepage, parent, false);
    // parent is @Nullable, yet this path dereferences it, so calling with attachToParent true and
    // a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserHomepageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block, which skips the return and falls
    // through to the throw; only the path where every lookup succeeds returns.
    missingId: {
      id = R.id.bt_edit;
      // findViewById is generic, so a view that carries this id but has a different class fails
      // here with ClassCastException, not with the missing-view error.
      Button btEdit = rootView.findViewById(id);
      if (btEdit == null) {
        break missingId;
      }

      id = R.id.bt_fav;
      Button btFav = rootView.findViewById(id);
      if (btFav == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_pullup_image;
      ImageView ivPullupImage = rootView.findViewById(id);
      if (ivPullupImage == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      CircleImageView ivUserImage = rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.iv_user_image_hide;
      CircleImageView ivUserImageHide = rootView.findViewById(id);
      if (ivUserImageHide == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      TagFlowLayout layoutTag = rootView.findViewById(id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.ll_hide;
      LinearLayout llHide = rootView.findViewById(id);
      if (llHide == null) {
        break missingId;
      }

      id = R.id.ll_move;
      LinearLayout llMove = rootView.findViewById(id);
      if (llMove == null) {
        break missingId;
      }

      id = R.id.ll_vip_bg;
      FrameLayout llVipBg = rootView.findViewById(id);
      if (llVipBg == null) {
        break missingId;
      }

      id = R.id.pullup_title;
      // Looked up as a plain View because it is only handed on to PullupTitleBarBinding.bind.
      View pullupTitle = rootView.findViewById(id);
      if (pullupTitle == null) {
        break missingId;
      }
      PullupTitleBarBinding binding_pullupTitle = PullupTitleBarBinding.bind(pullupTitle);

      id = R.id.sl;
      NestedScrollView sl = rootView.findViewById(id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_2;
      TabLayout tabLayout2 = rootView.findViewById(id);
      if (tabLayout2 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleBarWhiteBinding binding_title = TitleBarWhiteBinding.bind(title);

      id = R.id.tv_fan_cnt;
      MediumBoldTextView tvFanCnt = rootView.findViewById(id);
      if (tvFanCnt == null) {
        break missingId;
      }

      id = R.id.tv_follow_cnt;
      MediumBoldTextView tvFollowCnt = rootView.findViewById(id);
      if (tvFollowCnt == null) {
        break missingId;
      }

      id = R.id.tv_like_cnt;
      MediumBoldTextView tvLikeCnt = rootView.findViewById(id);
      if (tvLikeCnt == null) {
        break missingId;
      }

      id = R.id.tv_user_intro;
      MediumBoldTextView tvUserIntro = rootView.findViewById(id);
      if (tvUserIntro == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      MediumBoldTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all 21 lookups have succeeded; a root of any other
      // class throws ClassCastException at this point.
      return new ActivityUserHomepageBinding((FrameLayout) rootView, btEdit, btFav, ivCover,
          ivPullupImage, ivUserImage, ivUserImageHide, layoutTag, llHide, llMove, llVipBg,
          binding_pullupTitle, sl, tabLayout, tabLayout2, binding_title, tvFanCnt, tvFollowCnt,
          tvLikeCnt, tvUserIntro, tvUserName, viewPager);
    }
    // id still holds the id whose lookup failed. For example, if bt_edit is found but bt_fav is
    // not, id is R.id.bt_fav, and getResourceName yields a name of the form package:id/bt_fav for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
