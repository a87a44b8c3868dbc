/*
 * Holds typed references to the views of the item_home_card layout, so callers reach the avatar
 * image and the name text without repeated lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind can also wrap a view inflated elsewhere; it finds each required
 * child by ID and fails with a NullPointerException naming the first absent one.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ItemHomeCardBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final MediumBoldTextView tvName;

  private ItemHomeCardBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull MediumBoldTextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater builds layout params from it
    // without adding the view. The addView below then attaches it, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_home_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCardBinding bind(@NonNull View rootView) {
    // id is set before every lookup and a break follows only a failed one, so it names the first
    // missing child. For example, if iv_avatar is found but tv_name is not, the message reports
    // tv_name's resource name.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MediumBoldTextView tvName = (MediumBoldTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root itself must be a ShadowLayout, or this cast throws ClassCastException.
      return new ItemHomeCardBinding((ShadowLayout) rootView, ivAvatar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
