/*
 * Exposes the frag_goods_set_item layout: a LinearLayout holding three thumbnail ImageViews and
 * three MediumBoldTextView names, each group in its own TableRow. Instances come only from bind,
 * reached directly or through inflate. bind checks the eight ids in field order and stops at the
 * first that is absent. The binding does nothing with the views beyond holding them; callers set
 * their content through the fields.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class FragGoodsSetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumb1;

  @NonNull
  public final ImageView ivThumb2;

  @NonNull
  public final ImageView ivThumb3;

  @NonNull
  public final TableRow rowThumb;

  @NonNull
  public final TableRow rowTv;

  @NonNull
  public final MediumBoldTextView tvName1;

  @NonNull
  public final MediumBoldTextView tvName2;

  @NonNull
  public final MediumBoldTextView tvName3;

  /**
   * Stores the references as given; bind is the only caller, so all nine are non-null.
   */
  private FragGoodsSetItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivThumb1,
      @NonNull ImageView ivThumb2, @NonNull ImageView ivThumb3, @NonNull TableRow rowThumb,
      @NonNull TableRow rowTv, @NonNull MediumBoldTextView tvName1,
      @NonNull MediumBoldTextView tvName2, @NonNull MediumBoldTextView tvName3) {
    this.rootView = rootView;
    this.ivThumb1 = ivThumb1;
    this.ivThumb2 = ivThumb2;
    this.ivThumb3 = ivThumb3;
    this.rowThumb = rowThumb;
    this.rowTv = rowTv;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragGoodsSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and attachToParent false, so
    // the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragGoodsSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the new root rather than the parent, which
    // is what bind must receive; a parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.frag_goods_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragGoodsSetItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null ends the block at once through break, leaving id set to that
    // view's id. Example: if iv_thumb3 is missing, iv_thumb1 and iv_thumb2 are found, id equals
    // R.id.iv_thumb3, and row_thumb onward is never searched.
    missingId: {
      id = R.id.iv_thumb1;
      ImageView ivThumb1 = rootView.findViewById(id);
      if (ivThumb1 == null) {
        break missingId;
      }

      id = R.id.iv_thumb2;
      ImageView ivThumb2 = rootView.findViewById(id);
      if (ivThumb2 == null) {
        break missingId;
      }

      id = R.id.iv_thumb3;
      ImageView ivThumb3 = rootView.findViewById(id);
      if (ivThumb3 == null) {
        break missingId;
      }

      id = R.id.row_thumb;
      TableRow rowThumb = rootView.findViewById(id);
      if (rowThumb == null) {
        break missingId;
      }

      id = R.id.row_tv;
      TableRow rowTv = rootView.findViewById(id);
      if (rowTv == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      MediumBoldTextView tvName1 = rootView.findViewById(id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      MediumBoldTextView tvName2 = rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name3;
      MediumBoldTextView tvName3 = rootView.findViewById(id);
      if (tvName3 == null) {
        break missingId;
      }

      return new FragGoodsSetItemBinding((LinearLayout) rootView, ivThumb1, ivThumb2, ivThumb3,
          rowThumb, rowTv, tvName1, tvName2, tvName3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
