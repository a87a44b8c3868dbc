/*
 * Binds the activity_user_editor_fapiao_content layout to seven typed fields. One of them is an
 * app-specific SalePriceTextView, and one is the binding of an included title bar. The inflate
 * overloads create the tree and then call bind, which looks up the views in alphabetical id order
 * and stops at the first one that is absent. The root must be a FrameLayout, and every field is
 * final and set once in the private constructor.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.SalePriceTextView;

public final class ActivityUserEditorFapiaoContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llFapitoTitle;

  /**
   * Nested binding for the included title layout, built by TitleBarRightTextBinding.bind from the
   * view found under R.id.title.
   */
  @NonNull
  public final TitleBarRightTextBinding title;

  /**
   * The view declared as tv_amount must be a SalePriceTextView or a subclass of it. findViewById's
   * generic result is cast on assignment, so any other class throws a ClassCastException in bind.
   */
  @NonNull
  public final SalePriceTextView tvAmount;

  @NonNull
  public final TextView tvName;

  /**
   * The views are passed by position. Because etEmail and etPhone are both EditText, the compiler
   * would not catch the two being swapped.
   */
  private ActivityUserEditorFapiaoContentBinding(@NonNull FrameLayout rootView,
      @NonNull Button btSubmit, @NonNull EditText etEmail, @NonNull EditText etPhone,
      @NonNull LinearLayout llFapitoTitle, @NonNull TitleBarRightTextBinding title,
      @NonNull SalePriceTextView tvAmount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.llFapitoTitle = llFapitoTitle;
    this.title = title;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserEditorFapiaoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached and without a parent, so it has no container layout params
    // until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserEditorFapiaoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false to the inflater, so bind runs on a standalone tree.
    // A true flag then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_user_editor_fapiao_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserEditorFapiaoContentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_fapito_title;
      LinearLayout llFapitoTitle = rootView.findViewById(id);
      if (llFapitoTitle == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The title root is checked for null first, so a missing include is reported under
      // R.id.title and not from inside the nested bind.
      TitleBarRightTextBinding binding_title = TitleBarRightTextBinding.bind(title);

      id = R.id.tv_amount;
      SalePriceTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityUserEditorFapiaoContentBinding((FrameLayout) rootView, btSubmit, etEmail,
          etPhone, llFapitoTitle, binding_title, tvAmount, tvName);
    }
    // id still holds the last lookup that was tried. If tv_name alone is missing, every earlier
    // view binds and the error names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
