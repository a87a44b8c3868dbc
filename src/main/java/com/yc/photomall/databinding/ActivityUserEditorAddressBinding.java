/*
 * Gives callers typed access to the views of the activity_user_editor_address layout, so they do
 * not have to look each one up. Either inflate overload builds the view tree and passes it to
 * bind. bind can also be used on a tree that already exists. It resolves each required view by id
 * in a fixed order, binds the nested title layout through TitleBarRightTextBinding, and only then
 * builds the instance. If any view is missing, the call throws a NullPointerException that names
 * the missing id. The root must be a FrameLayout, because bind casts it.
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

import ch.ielse.view.SwitchView;

import com.yc.photomall.R;

public final class ActivityUserEditorAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llSelectAddress;

  @NonNull
  public final SwitchView svDefault;

  /**
   * Holds the binding for the included title layout, not a view. The title bar's own children are
   * reached through this object.
   */
  @NonNull
  public final TitleBarRightTextBinding title;

  @NonNull
  public final TextView tvAddress;

  /**
   * The constructor is private, so an instance exists only after bind has found every view. Each
   * public field is therefore set once and is never null.
   */
  private ActivityUserEditorAddressBinding(@NonNull FrameLayout rootView, @NonNull Button btSave,
      @NonNull EditText etAddress, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull LinearLayout llSelectAddress, @NonNull SwitchView svDefault,
      @NonNull TitleBarRightTextBinding title, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.llSelectAddress = llSelectAddress;
    this.svDefault = svDefault;
    this.title = title;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserEditorAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserEditorAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params, and attaching is
    // done by hand below. When attachToParent is true, parent must not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_user_editor_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserEditorAddressBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.bt_save;
      Button btSave = rootView.findViewById(id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_select_address;
      LinearLayout llSelectAddress = rootView.findViewById(id);
      if (llSelectAddress == null) {
        break missingId;
      }

      id = R.id.sv_default;
      SwitchView svDefault = rootView.findViewById(id);
      if (svDefault == null) {
        break missingId;
      }

      // This step only checks that the title root exists. TitleBarRightTextBinding.bind then
      // resolves the included layout's own views and may throw on its own.
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleBarRightTextBinding binding_title = TitleBarRightTextBinding.bind(title);

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // The layout's root has to be a FrameLayout. Any other root type fails this cast with a
      // ClassCastException instead of the missing-view error.
      return new ActivityUserEditorAddressBinding((FrameLayout) rootView, btSave, etAddress, etName,
          etPhone, llSelectAddress, svDefault, binding_title, tvAddress);
    }
    // This point is reached only through a break, so id still holds the lookup that failed. For
    // example, if et_phone is absent, the three earlier views are found, id equals R.id.et_phone
    // when the break runs, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
