/*
 * Binds the item_home_layout_image_manager layout, a LinearLayout root that must hold seven
 * children: btn_go, iv_btn, iv_content, and the tv_tag, tv_title, tv_sub_title and tv_describe
 * texts. inflate builds the view tree and hands its root to bind. bind looks up each child by ID
 * in a fixed order and builds the holder only once all seven are found. The holder only stores
 * references; filling the views is left to whoever holds the binding.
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
import com.yc.photomall.widget.MediumBoldTextView;

public final class ItemHomeLayoutImageManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBoldTextView btnGo;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final MediumBoldTextView tvDescribe;

  /**
   * Declared as a plain TextView, unlike the other text fields, so any TextView subclass under
   * tv_sub_title passes the cast in bind.
   */
  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final MediumBoldTextView tvTag;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private ItemHomeLayoutImageManagerBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView btnGo, @NonNull ImageView ivBtn, @NonNull ImageView ivContent,
      @NonNull MediumBoldTextView tvDescribe, @NonNull TextView tvSubTitle,
      @NonNull MediumBoldTextView tvTag, @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.ivBtn = ivBtn;
    this.ivContent = ivContent;
    this.tvDescribe = tvDescribe;
    this.tvSubTitle = tvSubTitle;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLayoutImageManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLayoutImageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives correct layout params. The optional
    // addView then attaches the view, which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_home_layout_image_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLayoutImageManagerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path. Lookup order decides which ID is reported when several are missing: btn_go is checked
    // first, tv_title last.
    missingId: {
      id = R.id.btn_go;
      MediumBoldTextView btnGo = (MediumBoldTextView) rootView.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      ImageView ivBtn = (ImageView) rootView.findViewById(id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = (ImageView) rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      MediumBoldTextView tvDescribe = (MediumBoldTextView) rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = (TextView) rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      MediumBoldTextView tvTag = (MediumBoldTextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = (MediumBoldTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a LinearLayout for this
      // cast to pass.
      return new ItemHomeLayoutImageManagerBinding((LinearLayout) rootView, btnGo, ivBtn, ivContent,
          tvDescribe, tvSubTitle, tvTag, tvTitle);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
