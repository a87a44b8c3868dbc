/*
 * Holds typed references to the six views of the item_home_master_case layout, which sit under a
 * LinearLayout root, so callers reach them without doing their own lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind finds each child by id and stops at the
 * first one that is absent; only when all are found does it call the private constructor. As a
 * result, every public field is non-null once an instance exists.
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
import com.yc.photomall.widget.CircleImageView;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ItemHomeMasterCaseBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as a LinearLayout rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final MediumBoldTextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MediumBoldTextView tvUserName;

  @NonNull
  public final MediumBoldTextView tvUserTag;

  private ItemHomeMasterCaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContent,
      @NonNull CircleImageView ivHead, @NonNull MediumBoldTextView tvAgree,
      @NonNull TextView tvContent, @NonNull MediumBoldTextView tvUserName,
      @NonNull MediumBoldTextView tvUserTag) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivHead = ivHead;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvUserName = tvUserName;
    this.tvUserTag = tvUserTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMasterCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMasterCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root still gets parent-derived layout
    // params when a parent is given. Attaching happens only below, and attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_home_master_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMasterCaseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order, so when iv_head and tv_agree are both missing, the exception
    // names iv_head.
    missingId: {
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

      id = R.id.tv_agree;
      MediumBoldTextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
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

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout, even
      // when all six children were found.
      return new ItemHomeMasterCaseBinding((LinearLayout) rootView, ivContent, ivHead, tvAgree,
          tvContent, tvUserName, tvUserTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
