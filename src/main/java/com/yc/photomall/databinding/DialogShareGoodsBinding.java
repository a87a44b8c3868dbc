/*
 * Wraps the inflated share-goods dialog layout and hands out typed references to its five child
 * views: two images and three text views. Both inflate overloads inflate
 * R.layout.dialog_share_goods and pass the result to bind. Callers that already hold a view tree
 * can call bind directly, and bind is the only path into the private constructor.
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

import com.yc.photomall.R;

public final class DialogShareGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnPost;

  @NonNull
  public final TextView btnTimeline;

  @NonNull
  public final TextView btnWechat;

  @NonNull
  public final ImageView ivPic;

  private DialogShareGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnPost, @NonNull TextView btnTimeline, @NonNull TextView btnWechat,
      @NonNull ImageView ivPic) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPost = btnPost;
    this.btnTimeline = btnTimeline;
    this.btnWechat = btnWechat;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching always waits for the explicit addView below, so calling with attachToParent true
    // and a null parent throws there instead of returning a binding.
    View root = inflater.inflate(R.layout.dialog_share_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id holding the first absent view in
    // this order, and the views after it are never looked up.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_post;
      TextView btnPost = rootView.findViewById(id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.btn_timeline;
      TextView btnTimeline = rootView.findViewById(id);
      if (btnTimeline == null) {
        break missingId;
      }

      id = R.id.btn_wechat;
      TextView btnWechat = rootView.findViewById(id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      return new DialogShareGoodsBinding((LinearLayout) rootView, btnClose, btnPost, btnTimeline,
          btnWechat, ivPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
