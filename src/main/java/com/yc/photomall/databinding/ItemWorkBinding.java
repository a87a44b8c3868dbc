/*
 * Gives typed access to the item_work layout: a LinearLayout root holding a work image, a tip
 * icon, an edit container and five bold text views. The inflate overloads build the tree and bind
 * resolves each child by id in a fixed order, reporting the first missing one by name. The root is
 * stored twice, as rootView and as llWholeWorkEdit.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ItemWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ImageView ivWork;

  @NonNull
  public final LinearLayout llEdit;

  /**
   * Same LinearLayout object as rootView.
   */
  @NonNull
  public final LinearLayout llWholeWorkEdit;

  @NonNull
  public final MediumBoldTextView tvCopy;

  @NonNull
  public final MediumBoldTextView tvDel;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final MediumBoldTextView tvShare;

  @NonNull
  public final MediumBoldTextView tvSpec;

  private ItemWorkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTip,
      @NonNull ImageView ivWork, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llWholeWorkEdit, @NonNull MediumBoldTextView tvCopy,
      @NonNull MediumBoldTextView tvDel, @NonNull MediumBoldTextView tvName,
      @NonNull MediumBoldTextView tvShare, @NonNull MediumBoldTextView tvSpec) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.ivWork = ivWork;
    this.llEdit = llEdit;
    this.llWholeWorkEdit = llWholeWorkEdit;
    this.tvCopy = tvCopy;
    this.tvDel = tvDel;
    this.tvName = tvName;
    this.tvShare = tvShare;
    this.tvSpec = tvSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching happens only through the addView below when requested.
    View root = inflater.inflate(R.layout.item_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so on a null result the labelled block is left with id naming
    // the view that failed; for example a missing tv_share stops the search after tv_copy, tv_del
    // and tv_name were found, and tv_spec is never looked up.
    int id;
    missingId: {
      id = R.id.iv_tip;
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.iv_work;
      ImageView ivWork = rootView.findViewById(id);
      if (ivWork == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      // No lookup is needed because this is the root, so it cannot trigger the missing-id path.
      LinearLayout llWholeWorkEdit = (LinearLayout) rootView;

      id = R.id.tv_copy;
      MediumBoldTextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_del;
      MediumBoldTextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MediumBoldTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      MediumBoldTextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      MediumBoldTextView tvSpec = rootView.findViewById(id);
      if (tvSpec == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root cast to LinearLayout throws if the layout's root is
      // another type.
      return new ItemWorkBinding((LinearLayout) rootView, ivTip, ivWork, llEdit, llWholeWorkEdit,
          tvCopy, tvDel, tvName, tvShare, tvSpec);
    }
    // The message carries the resource name in package:type/name form, so the example above
    // reports tv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
