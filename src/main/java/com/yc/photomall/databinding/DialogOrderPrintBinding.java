/*
 * Gives direct access to the nine views of dialog_order_print: two EditText inputs, two
 * ImageViews, a LinearLayout container and four text views. inflate builds the layout and calls
 * bind. bind resolves each ID in turn and builds the binding only when every lookup returns a
 * view; otherwise it throws, naming the first ID it could not find. The fields hold views, not
 * values, so text in etCount or etRemark must be read from those views at the moment it is needed.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class DialogOrderPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSub;

  /**
   * A LinearLayout inside the tree, separate from the LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final MediumBoldTextView tvLeft;

  @NonNull
  public final MediumBoldTextView tvRight;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private DialogOrderPrintBinding(@NonNull LinearLayout rootView, @NonNull EditText etCount,
      @NonNull EditText etRemark, @NonNull ImageView ivAdd, @NonNull ImageView ivSub,
      @NonNull LinearLayout llCount, @NonNull TextView tvDesc, @NonNull MediumBoldTextView tvLeft,
      @NonNull MediumBoldTextView tvRight, @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.etRemark = etRemark;
    this.ivAdd = ivAdd;
    this.ivSub = ivSub;
    this.llCount = llCount;
    this.tvDesc = tvDesc;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; attachment happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_order_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderPrintBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // e.g. if et_remark is missing, et_count is found first, then id is set to R.id.et_remark, the
    // lookup returns null, and the break skips straight to the throw with that ID.
    missingId: {
      id = R.id.et_count;
      EditText etCount = rootView.findViewById(id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      ImageView ivSub = rootView.findViewById(id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_left;
      MediumBoldTextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      MediumBoldTextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the top LinearLayout of dialog_order_print; a child view passed here
      // throws ClassCastException.
      return new DialogOrderPrintBinding((LinearLayout) rootView, etCount, etRemark, ivAdd, ivSub,
          llCount, tvDesc, tvLeft, tvRight, tvTitle);
    }
    // Reached only by a break; the resource name of the failed ID makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
