/*
 * Binds the activity_photo_image_edit layout and exposes 24 required views plus one nested
 * binding, layoutAppBar, for an included app bar, alongside the private root. The inflate
 * overloads produce the tree and hand it to bind. bind finds every id, builds the include's
 * binding as soon as its view is found, and constructs the object only after all lookups pass.
 * Because the constructor is private, bind is the only path to an instance, and any instance has
 * every field non-null.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.yc.photomall.R;
import com.yc.photomall.function.photoedit.widget.PhotoEditSeekBar;
import com.yc.photomall.function.photoedit.widget.book.PhotoEditImageView;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ActivityPhotoImageEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as android.widget.Switch, so its on/off state is read and set through the CompoundButton
   * checked API.
   */
  @NonNull
  public final Switch cbPicOptimization;

  @NonNull
  public final ImageView ivBackground;

  /**
   * Must be a PhotoEditImageView in the layout: the typed assignment in bind casts findViewById's
   * result, and a plain ImageView under this id fails with ClassCastException.
   */
  @NonNull
  public final PhotoEditImageView ivContent;

  @NonNull
  public final ImageView ivLinear;

  @NonNull
  public final ImageView ivMirror;

  @NonNull
  public final ImageView ivPicOptimization;

  @NonNull
  public final ImageView ivTurnLeft;

  @NonNull
  public final ImageView ivTurnRight;

  @NonNull
  public final ImageView ivWrap;

  /**
   * Holds the nested binding built from the view under R.id.layout_app_bar, not that view itself.
   */
  @NonNull
  public final IncludeAppBarBlackBinding layoutAppBar;

  @NonNull
  public final FrameLayout layoutContentParent;

  @NonNull
  public final LinearLayout layoutImagePicker;

  @NonNull
  public final LinearLayout layoutLinear;

  @NonNull
  public final LinearLayout layoutMirror;

  @NonNull
  public final LinearLayout layoutPicOptimization;

  /**
   * ShadowLayout comes from the com.lihang library, so the layout must declare that class, or a
   * subclass, under R.id.layout_tips.
   */
  @NonNull
  public final ShadowLayout layoutTips;

  @NonNull
  public final LinearLayout layoutTurnLeft;

  @NonNull
  public final LinearLayout layoutTurnRight;

  @NonNull
  public final LinearLayout layoutWrap;

  /**
   * Project widget type PhotoEditSeekBar; as with ivContent, the element under
   * R.id.seek_bar_rotation must be that class or a subclass.
   */
  @NonNull
  public final PhotoEditSeekBar seekBarRotation;

  @NonNull
  public final TextView tvMirror;

  @NonNull
  public final TextView tvPicOptimization;

  /**
   * Typed MediumBoldTextView, a project widget; the layout must use it here, since a plain
   * TextView would fail the cast in bind.
   */
  @NonNull
  public final MediumBoldTextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  /**
   * Declared as plain View, so any view class under R.id.view_background satisfies bind; only View
   * methods are reachable through this field.
   */
  @NonNull
  public final View viewBackground;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument it
   * passes.
   */
  private ActivityPhotoImageEditBinding(@NonNull LinearLayout rootView,
      @NonNull Switch cbPicOptimization, @NonNull ImageView ivBackground,
      @NonNull PhotoEditImageView ivContent, @NonNull ImageView ivLinear,
      @NonNull ImageView ivMirror, @NonNull ImageView ivPicOptimization,
      @NonNull ImageView ivTurnLeft, @NonNull ImageView ivTurnRight, @NonNull ImageView ivWrap,
      @NonNull IncludeAppBarBlackBinding layoutAppBar, @NonNull FrameLayout layoutContentParent,
      @NonNull LinearLayout layoutImagePicker, @NonNull LinearLayout layoutLinear,
      @NonNull LinearLayout layoutMirror, @NonNull LinearLayout layoutPicOptimization,
      @NonNull ShadowLayout layoutTips, @NonNull LinearLayout layoutTurnLeft,
      @NonNull LinearLayout layoutTurnRight, @NonNull LinearLayout layoutWrap,
      @NonNull PhotoEditSeekBar seekBarRotation, @NonNull TextView tvMirror,
      @NonNull TextView tvPicOptimization, @NonNull MediumBoldTextView tvSubmit,
      @NonNull TextView tvTips, @NonNull View viewBackground) {
    // Each reference is stored once in a final field; if a view is later removed from the
    // hierarchy, the field still points at that same detached object.
    this.rootView = rootView;
    this.cbPicOptimization = cbPicOptimization;
    this.ivBackground = ivBackground;
    this.ivContent = ivContent;
    this.ivLinear = ivLinear;
    this.ivMirror = ivMirror;
    this.ivPicOptimization = ivPicOptimization;
    this.ivTurnLeft = ivTurnLeft;
    this.ivTurnRight = ivTurnRight;
    this.ivWrap = ivWrap;
    this.layoutAppBar = layoutAppBar;
    this.layoutContentParent = layoutContentParent;
    this.layoutImagePicker = layoutImagePicker;
    this.layoutLinear = layoutLinear;
    this.layoutMirror = layoutMirror;
    this.layoutPicOptimization = layoutPicOptimization;
    this.layoutTips = layoutTips;
    this.layoutTurnLeft = layoutTurnLeft;
    this.layoutTurnRight = layoutTurnRight;
    this.layoutWrap = layoutWrap;
    this.seekBarRotation = seekBarRotation;
    this.tvMirror = tvMirror;
    this.tvPicOptimization = tvPicOptimization;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoImageEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so LayoutInflater can build matching layout params without
    // attaching; attaching then happens through addView, which appends root as the parent's last
    // child.
    View root = inflater.inflate(R.layout.activity_photo_image_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoImageEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order of the statements below, so the error names the earliest absent id:
    // if both iv_mirror and tv_tips are missing, id still holds R.id.iv_mirror when the break
    // fires.
    missingId: {
      id = R.id.cb_pic_optimization;
      Switch cbPicOptimization = rootView.findViewById(id);
      if (cbPicOptimization == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_content;
      PhotoEditImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_linear;
      ImageView ivLinear = rootView.findViewById(id);
      if (ivLinear == null) {
        break missingId;
      }

      id = R.id.iv_mirror;
      ImageView ivMirror = rootView.findViewById(id);
      if (ivMirror == null) {
        break missingId;
      }

      id = R.id.iv_pic_optimization;
      ImageView ivPicOptimization = rootView.findViewById(id);
      if (ivPicOptimization == null) {
        break missingId;
      }

      id = R.id.iv_turn_left;
      ImageView ivTurnLeft = rootView.findViewById(id);
      if (ivTurnLeft == null) {
        break missingId;
      }

      id = R.id.iv_turn_right;
      ImageView ivTurnRight = rootView.findViewById(id);
      if (ivTurnRight == null) {
        break missingId;
      }

      id = R.id.iv_wrap;
      ImageView ivWrap = rootView.findViewById(id);
      if (ivWrap == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      // IncludeAppBarBlackBinding.bind runs right after this check, before the remaining ids are
      // looked up, so anything it throws surfaces ahead of a missing later view.
      View layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
        break missingId;
      }
      IncludeAppBarBlackBinding binding_layoutAppBar = IncludeAppBarBlackBinding.bind(layoutAppBar);

      id = R.id.layout_content_parent;
      FrameLayout layoutContentParent = rootView.findViewById(id);
      if (layoutContentParent == null) {
        break missingId;
      }

      id = R.id.layout_image_picker;
      LinearLayout layoutImagePicker = rootView.findViewById(id);
      if (layoutImagePicker == null) {
        break missingId;
      }

      id = R.id.layout_linear;
      LinearLayout layoutLinear = rootView.findViewById(id);
      if (layoutLinear == null) {
        break missingId;
      }

      id = R.id.layout_mirror;
      LinearLayout layoutMirror = rootView.findViewById(id);
      if (layoutMirror == null) {
        break missingId;
      }

      id = R.id.layout_pic_optimization;
      LinearLayout layoutPicOptimization = rootView.findViewById(id);
      if (layoutPicOptimization == null) {
        break missingId;
      }

      id = R.id.layout_tips;
      ShadowLayout layoutTips = rootView.findViewById(id);
      if (layoutTips == null) {
        break missingId;
      }

      id = R.id.layout_turn_left;
      LinearLayout layoutTurnLeft = rootView.findViewById(id);
      if (layoutTurnLeft == null) {
        break missingId;
      }

      id = R.id.layout_turn_right;
      LinearLayout layoutTurnRight = rootView.findViewById(id);
      if (layoutTurnRight == null) {
        break missingId;
      }

      id = R.id.layout_wrap;
      LinearLayout layoutWrap = rootView.findViewById(id);
      if (layoutWrap == null) {
        break missingId;
      }

      id = R.id.seek_bar_rotation;
      PhotoEditSeekBar seekBarRotation = rootView.findViewById(id);
      if (seekBarRotation == null) {
        break missingId;
      }

      id = R.id.tv_mirror;
      TextView tvMirror = rootView.findViewById(id);
      if (tvMirror == null) {
        break missingId;
      }

      id = R.id.tv_pic_optimization;
      TextView tvPicOptimization = rootView.findViewById(id);
      if (tvPicOptimization == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      MediumBoldTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a layout rooted in any other class throws
      // ClassCastException here.
      return new ActivityPhotoImageEditBinding((LinearLayout) rootView, cbPicOptimization,
          ivBackground, ivContent, ivLinear, ivMirror, ivPicOptimization, ivTurnLeft, ivTurnRight,
          ivWrap, binding_layoutAppBar, layoutContentParent, layoutImagePicker, layoutLinear,
          layoutMirror, layoutPicOptimization, layoutTips, layoutTurnLeft, layoutTurnRight,
          layoutWrap, seekBarRotation, tvMirror, tvPicOptimization, tvSubmit, tvTips,
          viewBackground);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
