/*
 * Binds the work-share dialog layout, rooted in a FrameLayout, to twelve children: five images,
 * two ShadowLayout containers and five text views, one of them a MediumBoldTextView. Both inflate
 * overloads inflate R.layout.dialog_work_share and pass the result to bind. bind resolves each id
 * in order and either builds the binding through the private constructor or throws on the first
 * absent view. The public fields are final and set only in that constructor.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class DialogWorkShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * ShadowLayout comes from the com.lihang library. bind treats it like every other required view
   * and checks its class only at the assignment from findViewById.
   */
  @NonNull
  public final ShadowLayout layoutContent;

  @NonNull
  public final ShadowLayout layoutSave;

  @NonNull
  public final TextView tvFriends;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPoster;

  @NonNull
  public final TextView tvWeixin;

  @NonNull
  public final MediumBoldTextView tvWorksName;

  private DialogWorkShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAppLogo,
      @NonNull ImageView ivClose, @NonNull ImageView ivContent, @NonNull ImageView ivLogo,
      @NonNull ImageView ivQrCode, @NonNull ShadowLayout layoutContent,
      @NonNull ShadowLayout layoutSave, @NonNull TextView tvFriends, @NonNull TextView tvNickname,
      @NonNull TextView tvPoster, @NonNull TextView tvWeixin,
      @NonNull MediumBoldTextView tvWorksName) {
    this.rootView = rootView;
    this.ivAppLogo = ivAppLogo;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.ivLogo = ivLogo;
    this.ivQrCode = ivQrCode;
    this.layoutContent = layoutContent;
    this.layoutSave = layoutSave;
    this.tvFriends = tvFriends;
    this.tvNickname = tvNickname;
    this.tvPoster = tvPoster;
    this.tvWeixin = tvWeixin;
    this.tvWorksName = tvWorksName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkShareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without params derived from a container, so whoever adds it
    // later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, whatever attachToParent says; the parent only shapes the root's
    // layout params. Attaching with a null parent throws in the addView below.
    View root = inflater.inflate(R.layout.dialog_work_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkShareBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in a fixed order and stop at the first null. For example, if iv_qr_code,
    // the fifth, is missing, id still holds iv_qr_code at the break, so the layout_content through
    // tv_works_name lookups never happen.
    missingId: {
      id = R.id.iv_app_logo;
      ImageView ivAppLogo = rootView.findViewById(id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ShadowLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_save;
      ShadowLayout layoutSave = rootView.findViewById(id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.tv_friends;
      TextView tvFriends = rootView.findViewById(id);
      if (tvFriends == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_poster;
      TextView tvPoster = rootView.findViewById(id);
      if (tvPoster == null) {
        break missingId;
      }

      id = R.id.tv_weixin;
      TextView tvWeixin = rootView.findViewById(id);
      if (tvWeixin == null) {
        break missingId;
      }

      id = R.id.tv_works_name;
      MediumBoldTextView tvWorksName = rootView.findViewById(id);
      if (tvWorksName == null) {
        break missingId;
      }

      // Many parameters share a type (five ImageView, two ShadowLayout, four TextView), so
      // arguments must stay in the constructor's order; a swap compiles but binds the wrong view
      // to a field.
      return new DialogWorkShareBinding((FrameLayout) rootView, ivAppLogo, ivClose, ivContent,
          ivLogo, ivQrCode, layoutContent, layoutSave, tvFriends, tvNickname, tvPoster, tvWeixin,
          tvWorksName);
    }
    // Converts the failing id into its resource name for the message, so a missing view shows up
    // as a named id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
