/*
 * Resolves the six views of the frag_bind_phone layout under a LinearLayout root: a phone
 * EditText, clear and close images, two MediumBoldTextView buttons and a warning label. inflate
 * builds the tree and always routes it through bind. bind resolves each id in turn and either
 * returns a fully populated binding or throws, naming the first id it could not find.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class FragBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MediumBoldTextView btnFetchVerifyCode;

  @NonNull
  public final MediumBoldTextView btnJump;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final MediumBoldTextView tvWarning;

  /**
   * Private so that every instance comes from bind after each argument has been checked for null;
   * the fields are final and set once here.
   */
  private FragBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClear,
      @NonNull ImageView btnClose, @NonNull MediumBoldTextView btnFetchVerifyCode,
      @NonNull MediumBoldTextView btnJump, @NonNull EditText etPhone,
      @NonNull MediumBoldTextView tvWarning) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.btnFetchVerifyCode = btnFetchVerifyCode;
    this.btnJump = btnJump;
    this.etPhone = etPhone;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBindPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_clear;
      // findViewById searches rootView and all of its descendants, and its result is cast to the
      // variable's type, so a view with this id but another class fails with ClassCastException
      // instead of reaching the null test.
      ImageView btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_fetch_verify_code;
      MediumBoldTextView btnFetchVerifyCode = rootView.findViewById(id);
      if (btnFetchVerifyCode == null) {
        break missingId;
      }

      id = R.id.btn_jump;
      MediumBoldTextView btnJump = rootView.findViewById(id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      MediumBoldTextView tvWarning = rootView.findViewById(id);
      if (tvWarning == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind on a tree whose top view is some other class
      // throws ClassCastException even when every id resolves.
      return new FragBindPhoneBinding((LinearLayout) rootView, btnClear, btnClose,
          btnFetchVerifyCode, btnJump, etPhone, tvWarning);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
