/*
 * Binds the frag_login layout under a LinearLayout root: a phone EditText with clear and close
 * images, a verify-code MediumBoldTextView, a btnWechat image, a TableRow, a protocol TextView and
 * a warning label. Either inflate overload or bind yields a binding only when all eight ids
 * resolve. Otherwise bind throws a NullPointerException naming the first absent id.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class FragLoginBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, a narrower type than the View the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MediumBoldTextView btnFetchVerifyCode;

  @NonNull
  public final ImageView btnWechat;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TableRow rowThirdLogin;

  /**
   * A plain TextView, unlike the MediumBoldTextView labels, so the view under tv_protocol must be
   * a TextView or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final MediumBoldTextView tvWarning;

  private FragLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClear,
      @NonNull ImageView btnClose, @NonNull MediumBoldTextView btnFetchVerifyCode,
      @NonNull ImageView btnWechat, @NonNull EditText etPhone, @NonNull TableRow rowThirdLogin,
      @NonNull TextView tvProtocol, @NonNull MediumBoldTextView tvWarning) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.btnFetchVerifyCode = btnFetchVerifyCode;
    this.btnWechat = btnWechat;
    this.etPhone = etPhone;
    this.rowThirdLogin = rowThirdLogin;
    this.tvProtocol = tvProtocol;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_login, parent, false);
    // The attach happens only after inflation; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and each one must succeed before the next starts. Example: with
    // btn_wechat missing, the first three are found and id becomes R.id.btn_wechat. The break then
    // skips et_phone, row_third_login, tv_protocol and tv_warning, and the message names
    // btn_wechat.
    missingId: {
      id = R.id.btn_clear;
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

      id = R.id.btn_wechat;
      ImageView btnWechat = rootView.findViewById(id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.row_third_login;
      TableRow rowThirdLogin = rootView.findViewById(id);
      if (rowThirdLogin == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      MediumBoldTextView tvWarning = rootView.findViewById(id);
      if (tvWarning == null) {
        break missingId;
      }

      return new FragLoginBinding((LinearLayout) rootView, btnClear, btnClose, btnFetchVerifyCode,
          btnWechat, etPhone, rowThirdLogin, tvProtocol, tvWarning);
    }
    // Reached only after a break, so id here is always the id whose lookup returned null; the full
    // resource name makes the exception message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
