/*
 * Binds the activity_user_editor_fapiao_title layout into thirteen typed fields: seven Buttons,
 * two EditTexts, three LinearLayouts and a nested title-bar binding. inflate creates the tree and
 * delegates to bind. bind looks up every view by id in alphabetical order, binds the title through
 * TitleBarRightTextBinding, and constructs the instance only when all lookups succeed. The first
 * id that is not found ends the call with a NullPointerException carrying that id's resource name.
 * The root view must be a FrameLayout.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

public final class ActivityUserEditorFapiaoTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btCompany;

  @NonNull
  public final Button btDel;

  @NonNull
  public final Button btEditSave;

  @NonNull
  public final Button btPerson;

  @NonNull
  public final Button btSave;

  @NonNull
  public final Button btTypeNormal;

  @NonNull
  public final Button btTypeSpecial;

  @NonNull
  public final EditText etCompanyCode;

  @NonNull
  public final EditText etTitleName;

  /**
   * llAdd and llEdit are both required. findViewById also finds views whose visibility is GONE, so
   * the layout must declare both containers even if only one is shown.
   */
  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llCompanyCode;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TitleBarRightTextBinding title;

  /**
   * All thirteen views are positional, and seven of them share the Button type. Reordering the
   * arguments would silently put the wrong button into a field.
   */
  private ActivityUserEditorFapiaoTitleBinding(@NonNull FrameLayout rootView,
      @NonNull Button btCompany, @NonNull Button btDel, @NonNull Button btEditSave,
      @NonNull Button btPerson, @NonNull Button btSave, @NonNull Button btTypeNormal,
      @NonNull Button btTypeSpecial, @NonNull EditText etCompanyCode, @NonNull EditText etTitleName,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llCompanyCode,
      @NonNull LinearLayout llEdit, @NonNull TitleBarRightTextBinding title) {
    this.rootView = rootView;
    this.btCompany = btCompany;
    this.btDel = btDel;
    this.btEditSave = btEditSave;
    this.btPerson = btPerson;
    this.btSave = btSave;
    this.btTypeNormal = btTypeNormal;
    this.btTypeSpecial = btTypeSpecial;
    this.etCompanyCode = etCompanyCode;
    this.etTitleName = etTitleName;
    this.llAdd = llAdd;
    this.llCompanyCode = llCompanyCode;
    this.llEdit = llEdit;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserEditorFapiaoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as calling inflate with a null parent and false, so the result is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserEditorFapiaoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so bind always sees the layout's own root and
    // not the parent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_user_editor_fapiao_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserEditorFapiaoTitleBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups follow id order, not screen order. The first absent view ends the block at once,
      // and none after it are checked.
      id = R.id.bt_company;
      Button btCompany = rootView.findViewById(id);
      if (btCompany == null) {
        break missingId;
      }

      id = R.id.bt_del;
      Button btDel = rootView.findViewById(id);
      if (btDel == null) {
        break missingId;
      }

      id = R.id.bt_edit_save;
      Button btEditSave = rootView.findViewById(id);
      if (btEditSave == null) {
        break missingId;
      }

      id = R.id.bt_person;
      Button btPerson = rootView.findViewById(id);
      if (btPerson == null) {
        break missingId;
      }

      id = R.id.bt_save;
      Button btSave = rootView.findViewById(id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.bt_type_normal;
      Button btTypeNormal = rootView.findViewById(id);
      if (btTypeNormal == null) {
        break missingId;
      }

      id = R.id.bt_type_special;
      Button btTypeSpecial = rootView.findViewById(id);
      if (btTypeSpecial == null) {
        break missingId;
      }

      id = R.id.et_company_code;
      EditText etCompanyCode = rootView.findViewById(id);
      if (etCompanyCode == null) {
        break missingId;
      }

      id = R.id.et_title_name;
      EditText etTitleName = rootView.findViewById(id);
      if (etTitleName == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_company_code;
      LinearLayout llCompanyCode = rootView.findViewById(id);
      if (llCompanyCode == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      // The title is looked up last here, and its nested bind runs only after every other view is
      // already known to exist.
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleBarRightTextBinding binding_title = TitleBarRightTextBinding.bind(title);

      // This cast assumes the layout's top element is a FrameLayout. A different root throws
      // ClassCastException at this line.
      return new ActivityUserEditorFapiaoTitleBinding((FrameLayout) rootView, btCompany, btDel,
          btEditSave, btPerson, btSave, btTypeNormal, btTypeSpecial, etCompanyCode, etTitleName,
          llAdd, llCompanyCode, llEdit, binding_title);
    }
    // id names the failing lookup. For instance, if ll_company_code is missing, ten views have
    // already been found, the break fires with id set to R.id.ll_company_code, and that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
