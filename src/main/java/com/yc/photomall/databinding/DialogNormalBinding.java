/*
 * Exposes the six views of the dialog_normal layout under a LinearLayout root. The inflate
 * overloads create the layout and delegate to bind. bind finds each view by ID in a fixed order
 * and constructs the binding only when all six exist; otherwise it throws a NullPointerException
 * naming the first absent ID.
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

public final class DialogNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMiddle;

  @NonNull
  public final MediumBoldTextView tvCancel;

  /**
   * A plain TextView, unlike the MediumBoldTextView fields beside it; the lookup in bind requests
   * the same type for tv_content.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MediumBoldTextView tvContentHighlight;

  @NonNull
  public final MediumBoldTextView tvOk;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private DialogNormalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMiddle,
      @NonNull MediumBoldTextView tvCancel, @NonNull TextView tvContent,
      @NonNull MediumBoldTextView tvContentHighlight, @NonNull MediumBoldTextView tvOk,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivMiddle = ivMiddle;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvContentHighlight = tvContentHighlight;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; attachment happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run iv_middle, tv_cancel, tv_content, tv_content_highlight, tv_ok, tv_title; e.g. if
    // both tv_ok and tv_title are missing, only tv_ok is reported, because the block exits at the
    // first failure.
    missingId: {
      id = R.id.iv_middle;
      ImageView ivMiddle = rootView.findViewById(id);
      if (ivMiddle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      MediumBoldTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_highlight;
      MediumBoldTextView tvContentHighlight = rootView.findViewById(id);
      if (tvContentHighlight == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      MediumBoldTextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be the LinearLayout at the top of dialog_normal; passing a
      // child throws ClassCastException.
      return new DialogNormalBinding((LinearLayout) rootView, ivMiddle, tvCancel, tvContent,
          tvContentHighlight, tvOk, tvTitle);
    }
    // getResourceName converts the ID held at the failed step into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
