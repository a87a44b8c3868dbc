/*
 * Binds the submit check tips layout, rooted in a ShadowLayout, to its agreement checkbox, tip
 * icon, title and body labels, and the continue container with its label. Instances come only from
 * bind, reached through either inflate overload or called directly on an existing view. bind
 * resolves each view in a fixed order and throws on the first missing one, so every public field
 * of a built instance is non-null and fixed for the life of that instance.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class FragmentPhotoEditSubmitCheckTipsBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final ShadowLayout layoutContinue;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MediumBoldTextView tvContinue;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private FragmentPhotoEditSubmitCheckTipsBinding(@NonNull ShadowLayout rootView,
      @NonNull CheckBox cbAgreement, @NonNull ImageView ivTips,
      @NonNull ShadowLayout layoutContinue, @NonNull TextView tvContent,
      @NonNull MediumBoldTextView tvContinue, @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.ivTips = ivTips;
    this.layoutContinue = layoutContinue;
    this.tvContent = tvContent;
    this.tvContinue = tvContinue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoEditSubmitCheckTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoEditSubmitCheckTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only for layout params; attaching is left to addView,
    // which throws NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_photo_edit_submit_check_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoEditSubmitCheckTipsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // cb_agreement is looked up first, so a layout missing both it and tv_title reports only
      // cb_agreement.
      id = R.id.cb_agreement;
      CheckBox cbAgreement = rootView.findViewById(R.id.cb_agreement);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = rootView.findViewById(R.id.iv_tips);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.layout_continue;
      ShadowLayout layoutContinue = rootView.findViewById(R.id.layout_continue);
      if (layoutContinue == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      MediumBoldTextView tvContinue = rootView.findViewById(R.id.tv_continue);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view whose root is not a
      // ShadowLayout, even when all six child IDs resolve.
      return new FragmentPhotoEditSubmitCheckTipsBinding((ShadowLayout) rootView, cbAgreement,
          ivTips, layoutContinue, tvContent, tvContinue, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
