/*
 * Binds the item_fapiao_title layout: the root LinearLayout plus one nested layout and four text
 * views, looked up once and held in final fields. Either inflate overload ends in bind, which
 * looks up the children in a fixed order and stops at the first absent one. The root is stored
 * twice, as rootView and as llAllTitle, so both fields hold the same object.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ItemFapiaoTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAllTitle;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final TextView tvCompanyCode;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final MediumBoldTextView tvType;

  private ItemFapiaoTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAllTitle, @NonNull LinearLayout llCompany,
      @NonNull TextView tvCompanyCode, @NonNull TextView tvEdit, @NonNull TextView tvTitleName,
      @NonNull MediumBoldTextView tvType) {
    this.rootView = rootView;
    this.llAllTitle = llAllTitle;
    this.llCompany = llCompany;
    this.tvCompanyCode = tvCompanyCode;
    this.tvEdit = tvEdit;
    this.tvTitleName = tvTitleName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFapiaoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFapiaoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent's layout parameters still apply, and it is
    // added to the parent only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_fapiao_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFapiaoTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // llAllTitle is the root itself, so it needs no lookup and cannot trigger the missing-id
      // path, but a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llAllTitle = (LinearLayout) rootView;

      // Lookups run in this order, so when several ids are absent only the first one is named in
      // the exception, here ll_company.
      id = R.id.ll_company;
      LinearLayout llCompany = rootView.findViewById(id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.tv_company_code;
      TextView tvCompanyCode = rootView.findViewById(id);
      if (tvCompanyCode == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      // The generic findViewById result is cast to MediumBoldTextView, so a view of another class
      // with this id throws ClassCastException instead of the missing-id error.
      MediumBoldTextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemFapiaoTitleBinding((LinearLayout) rootView, llAllTitle, llCompany,
          tvCompanyCode, tvEdit, tvTitleName, tvType);
    }
    // Only a break reaches this line, with id holding the failed lookup, and getResourceName turns
    // it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
