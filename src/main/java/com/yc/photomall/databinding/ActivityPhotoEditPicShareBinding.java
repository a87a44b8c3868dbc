/*
 * Maps the activity_photo_edit_pic_share layout onto typed fields: five ImageViews, an included
 * app bar, two ShadowLayouts, and two text views. inflate builds the tree and passes its root to
 * bind. bind resolves the ten children in a fixed order, stops at the first one that is absent,
 * and reports that id's resource name. Only when every lookup succeeds does it return a holder
 * whose root is the LinearLayout it was given. The app bar is exposed as an
 * IncludeAppBarBlackBinding rather than as a raw view.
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

import com.lihang.ShadowLayout;
import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ActivityPhotoEditPicShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivShareContent;

  /**
   * Holds the binding of the included app bar, so its inner views are reached through this object
   * rather than looked up again.
   */
  @NonNull
  public final IncludeAppBarBlackBinding layoutAppBar;

  @NonNull
  public final ShadowLayout layoutContent;

  @NonNull
  public final ShadowLayout layoutSave;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final MediumBoldTextView tvWorksName;

  private ActivityPhotoEditPicShareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAppLogo, @NonNull ImageView ivContent, @NonNull ImageView ivLogo,
      @NonNull ImageView ivQrCode, @NonNull ImageView ivShareContent,
      @NonNull IncludeAppBarBlackBinding layoutAppBar, @NonNull ShadowLayout layoutContent,
      @NonNull ShadowLayout layoutSave, @NonNull TextView tvNickname,
      @NonNull MediumBoldTextView tvWorksName) {
    this.rootView = rootView;
    this.ivAppLogo = ivAppLogo;
    this.ivContent = ivContent;
    this.ivLogo = ivLogo;
    this.ivQrCode = ivQrCode;
    this.ivShareContent = ivShareContent;
    this.layoutAppBar = layoutAppBar;
    this.layoutContent = layoutContent;
    this.layoutSave = layoutSave;
    this.tvNickname = tvNickname;
    this.tvWorksName = tvWorksName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoEditPicShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, leaving the root
    // detached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoEditPicShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; when attachToParent is true, the addView below
    // does it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_edit_pic_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoEditPicShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The order of these lookups decides which id an error names. If iv_content and iv_qr_code
      // are both absent, the exception names iv_content, because the block is left before
      // iv_qr_code is searched.
      id = R.id.iv_app_logo;
      ImageView ivAppLogo = rootView.findViewById(id);
      if (ivAppLogo == null) {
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

      id = R.id.iv_share_content;
      ImageView ivShareContent = rootView.findViewById(id);
      if (ivShareContent == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      // Found as a plain View because the include's root type is not fixed here; it is then
      // wrapped by IncludeAppBarBlackBinding.bind.
      View layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
        break missingId;
      }
      // Runs only when layout_app_bar exists. Any failure inside the nested bind surfaces from
      // that call, not from the missing-id path of this method.
      IncludeAppBarBlackBinding binding_layoutAppBar = IncludeAppBarBlackBinding.bind(layoutAppBar);

      // The four lookups after the app bar are skipped entirely when any earlier view is missing.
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

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_works_name;
      MediumBoldTextView tvWorksName = rootView.findViewById(id);
      if (tvWorksName == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the
      // supplied root is not a LinearLayout.
      return new ActivityPhotoEditPicShareBinding((LinearLayout) rootView, ivAppLogo, ivContent,
          ivLogo, ivQrCode, ivShareContent, binding_layoutAppBar, layoutContent, layoutSave,
          tvNickname, tvWorksName);
    }
    // id holds the last value assigned before the break, so this names the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
