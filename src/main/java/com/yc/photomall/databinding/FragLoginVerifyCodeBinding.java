/*
 * Binds the frag_login_verify_code layout: a back image, a resend TextView, a phone label and a
 * VerifyCodeView under a LinearLayout root. inflate builds the tree, and bind checks the four ids
 * in that order. It builds the binding only when each id is found, and otherwise throws with the
 * name of the first missing one.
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
import com.yc.photomall.widget.viewverify.VerifyCodeView;

public final class FragLoginVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnResend;

  @NonNull
  public final MediumBoldTextView tvPhone;

  /**
   * Typed as VerifyCodeView, so the view under verify_code_view must be that class or a subclass
   * for bind's cast to succeed.
   */
  @NonNull
  public final VerifyCodeView verifyCodeView;

  private FragLoginVerifyCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnResend, @NonNull MediumBoldTextView tvPhone,
      @NonNull VerifyCodeView verifyCodeView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnResend = btnResend;
    this.tvPhone = tvPhone;
    this.verifyCodeView = verifyCodeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout's own root; a non-null parent
    // only contributes layout params before the optional addView.
    View root = inflater.inflate(R.layout.frag_login_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLoginVerifyCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup share one error path: break exits with id still
    // holding the failed id. Example: if tv_phone is missing, btn_back and btn_resend were found
    // and verify_code_view is never searched.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      TextView btnResend = rootView.findViewById(id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      MediumBoldTextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.verify_code_view;
      VerifyCodeView verifyCodeView = rootView.findViewById(id);
      if (verifyCodeView == null) {
        break missingId;
      }

      return new FragLoginVerifyCodeBinding((LinearLayout) rootView, btnBack, btnResend, tvPhone,
          verifyCodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
