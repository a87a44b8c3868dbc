/*
 * Binds the views of R.layout.activity_user_tag, a FrameLayout-rooted form with a save button,
 * text inputs, a TagFlowLayout, several LinearLayout rows and a centred title bar. Callers use
 * inflate, which delegates to bind, or call bind on an existing tree. bind checks 17 ids in a
 * fixed order. It returns an immutable instance when all 17 are present, or throws a
 * NullPointerException naming the first one that is missing.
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
import com.yc.photomall.widget.MediumBoldTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityUserTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText etUserAge;

  /**
   * Of the et-prefixed fields, only etUserAge and etUserName are typed EditText; etUserCity,
   * etUserDegree, etUserIncome, etUserJob and etUserProvice are typed TextView.
   */
  @NonNull
  public final TextView etUserCity;

  @NonNull
  public final TextView etUserDegree;

  @NonNull
  public final TextView etUserIncome;

  @NonNull
  public final TextView etUserJob;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final TextView etUserProvice;

  @NonNull
  public final TagFlowLayout flGender;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llEducation;

  @NonNull
  public final LinearLayout llIncome;

  @NonNull
  public final LinearLayout llIndustry;

  @NonNull
  public final LinearLayout llJump;

  @NonNull
  public final LinearLayout llProvince;

  /**
   * A TitleBarCenterBinding built from the view under R.id.title rather than the raw view.
   */
  @NonNull
  public final TitleBarCenterBinding title;

  @NonNull
  public final MediumBoldTextView tvJump;

  /**
   * Private and unchecked; bind passes only references it has already found to be non-null.
   */
  private ActivityUserTagBinding(@NonNull FrameLayout rootView, @NonNull Button btSave,
      @NonNull EditText etUserAge, @NonNull TextView etUserCity, @NonNull TextView etUserDegree,
      @NonNull TextView etUserIncome, @NonNull TextView etUserJob, @NonNull EditText etUserName,
      @NonNull TextView etUserProvice, @NonNull TagFlowLayout flGender, @NonNull LinearLayout llCity,
      @NonNull LinearLayout llEducation, @NonNull LinearLayout llIncome,
      @NonNull LinearLayout llIndustry, @NonNull LinearLayout llJump,
      @NonNull LinearLayout llProvince, @NonNull TitleBarCenterBinding title,
      @NonNull MediumBoldTextView tvJump) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.etUserAge = etUserAge;
    this.etUserCity = etUserCity;
    this.etUserDegree = etUserDegree;
    this.etUserIncome = etUserIncome;
    this.etUserJob = etUserJob;
    this.etUserName = etUserName;
    this.etUserProvice = etUserProvice;
    this.flGender = flGender;
    this.llCity = llCity;
    this.llEducation = llEducation;
    this.llIncome = llIncome;
    this.llIndustry = llIndustry;
    this.llJump = llJump;
    this.llProvince = llProvince;
    this.title = title;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserTagBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while a non-null parent still supplies layout
    // params; attaching happens in the branch below.
    View root = inflater.inflate(R.layout.activity_user_tag, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTagBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null result breaks out of this block past the return, so the throw below runs with id
    // set to the lookup that failed.
    missingId: {
      id = R.id.bt_save;
      Button btSave = rootView.findViewById(id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.et_user_age;
      // The declared type decides the cast: if the view under et_user_age is not an EditText, this
      // assignment throws ClassCastException rather than reporting a missing view.
      EditText etUserAge = rootView.findViewById(id);
      if (etUserAge == null) {
        break missingId;
      }

      id = R.id.et_user_city;
      TextView etUserCity = rootView.findViewById(id);
      if (etUserCity == null) {
        break missingId;
      }

      id = R.id.et_user_degree;
      TextView etUserDegree = rootView.findViewById(id);
      if (etUserDegree == null) {
        break missingId;
      }

      id = R.id.et_user_income;
      TextView etUserIncome = rootView.findViewById(id);
      if (etUserIncome == null) {
        break missingId;
      }

      id = R.id.et_user_job;
      TextView etUserJob = rootView.findViewById(id);
      if (etUserJob == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.et_user_provice;
      TextView etUserProvice = rootView.findViewById(id);
      if (etUserProvice == null) {
        break missingId;
      }

      id = R.id.fl_gender;
      TagFlowLayout flGender = rootView.findViewById(id);
      if (flGender == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = rootView.findViewById(id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_education;
      LinearLayout llEducation = rootView.findViewById(id);
      if (llEducation == null) {
        break missingId;
      }

      id = R.id.ll_income;
      LinearLayout llIncome = rootView.findViewById(id);
      if (llIncome == null) {
        break missingId;
      }

      id = R.id.ll_industry;
      LinearLayout llIndustry = rootView.findViewById(id);
      if (llIndustry == null) {
        break missingId;
      }

      id = R.id.ll_jump;
      LinearLayout llJump = rootView.findViewById(id);
      if (llJump == null) {
        break missingId;
      }

      id = R.id.ll_province;
      LinearLayout llProvince = rootView.findViewById(id);
      if (llProvince == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because it is handed straight to TitleBarCenterBinding.bind.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleBarCenterBinding binding_title = TitleBarCenterBinding.bind(title);

      id = R.id.tv_jump;
      MediumBoldTextView tvJump = rootView.findViewById(id);
      if (tvJump == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all 17 lookups have succeeded; a root of another
      // class throws ClassCastException here.
      return new ActivityUserTagBinding((FrameLayout) rootView, btSave, etUserAge, etUserCity,
          etUserDegree, etUserIncome, etUserJob, etUserName, etUserProvice, flGender, llCity,
          llEducation, llIncome, llIndustry, llJump, llProvince, binding_title, tvJump);
    }
    // Only the first missing id in lookup order is reported. For example, if ll_city and tv_jump
    // are both absent, the message names ll_city because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
