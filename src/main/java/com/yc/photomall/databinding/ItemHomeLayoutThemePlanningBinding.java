/*
 * Binds the item_home_layout_theme_planning layout, a LinearLayout root that must contain six
 * children: btn_skip, iv_btn, a RecyclerView under rv_content, and the tv_sub_title, tv_tag and
 * tv_title texts. inflate builds the view tree and passes the root to bind. bind looks each child
 * up by ID in a fixed order and constructs the holder only when all are found. A missing child
 * raises a NullPointerException carrying its resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ItemHomeLayoutThemePlanningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although used through a button-like name, the field is a MediumBoldTextView; the view under
   * btn_skip must be of that class for bind's cast to pass.
   */
  @NonNull
  public final MediumBoldTextView btnSkip;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * A plain TextView, unlike the other text fields, so the cast accepts any TextView under
   * tv_sub_title.
   */
  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final MediumBoldTextView tvTag;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private ItemHomeLayoutThemePlanningBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView btnSkip, @NonNull ImageView ivBtn,
      @NonNull RecyclerView rvContent, @NonNull TextView tvSubTitle,
      @NonNull MediumBoldTextView tvTag, @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.ivBtn = ivBtn;
    this.rvContent = rvContent;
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
  public static ItemHomeLayoutThemePlanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLayoutThemePlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so layout params come from it without
    // attaching. attachToParent true adds the view explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_layout_theme_planning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLayoutThemePlanningBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_skip, iv_btn, rv_content, tv_sub_title, tv_tag, tv_title. If iv_btn and
    // tv_tag are both absent, the break happens at iv_btn and only that ID is reported.
    missingId: {
      id = R.id.btn_skip;
      MediumBoldTextView btnSkip = (MediumBoldTextView) rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      ImageView ivBtn = (ImageView) rootView.findViewById(id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = (RecyclerView) rootView.findViewById(id);
      if (rvContent == null) {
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

      // Reached only after all six lookups succeed; the root must be a LinearLayout for the cast.
      return new ItemHomeLayoutThemePlanningBinding((LinearLayout) rootView, btnSkip, ivBtn,
          rvContent, tvSubTitle, tvTag, tvTitle);
    }
    // getResourceName maps the numeric ID in id back to its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
