/*
 * Binds item_home_user_display, a LinearLayout root containing a MediumBoldTextView button, a
 * content ImageView, a CircleImageView head image, a ShadowLayout, and two TextViews for the
 * content and the user name. The inflate methods create the tree and pass it to bind. bind checks
 * all six views in turn and builds the holder in one constructor call, so a caller never receives
 * a partly bound object. Every field is final and is set only in the private constructor.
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
import com.yc.photomall.widget.CircleImageView;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ItemHomeUserDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBoldTextView btn;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ShadowLayout layout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUserName;

  private ItemHomeUserDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView btn, @NonNull ImageView ivContent,
      @NonNull CircleImageView ivHead, @NonNull ShadowLayout layout,
      @NonNull TextView tvContent, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btn = btn;
    this.ivContent = ivContent;
    this.ivHead = ivHead;
    this.layout = layout;
    this.tvContent = tvContent;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeUserDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeUserDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_user_display, parent, false);
    // addView runs only after inflation with attach set to false, so a null parent with
    // attachToParent true fails at this call with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeUserDisplayBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before its lookup, so after a break id holds the id of the view that
    // failed. For example, if btn, iv_content and iv_head exist but layout does not, the message
    // reports the layout id and the two text views are never searched.
    missingId: {
      id = R.id.btn;
      MediumBoldTextView btn = rootView.findViewById(id);
      if (btn == null) {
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

      id = R.id.layout;
      ShadowLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemHomeUserDisplayBinding((LinearLayout) rootView, btn, ivContent, ivHead, layout,
          tvContent, tvUserName);
    }
    // getResourceName turns the integer id into its package:type/entry form so that the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
