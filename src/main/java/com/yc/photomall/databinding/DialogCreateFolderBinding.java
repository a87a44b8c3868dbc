/*
 * Binds the dialog_create_folder layout: a LinearLayout root with cancel and OK controls, a name
 * EditText and a count TextView. The inflate overloads build the tree and call bind, which checks
 * each ID in declaration order and throws a NullPointerException naming the first absent view;
 * otherwise every field is set and non-null.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class DialogCreateFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBoldTextView btnCancel;

  @NonNull
  public final MediumBoldTextView btnOk;

  /**
   * Typed as EditText, so the view found at et_name must be an EditText or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvCount;

  private DialogCreateFolderBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView btnCancel, @NonNull MediumBoldTextView btnOk,
      @NonNull EditText etName, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etName = etName;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_create_folder, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateFolderBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup is what lets the shared throw below report the right view;
    // with btn_cancel and btn_ok present but et_name missing, the message names et_name.
    missingId: {
      id = R.id.btn_cancel;
      MediumBoldTextView btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MediumBoldTextView btnOk = rootView.findViewById(R.id.btn_ok);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(R.id.et_name);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views, and only if the root is a
      // LinearLayout.
      return new DialogCreateFolderBinding((LinearLayout) rootView, btnCancel, btnOk, etName,
          tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
