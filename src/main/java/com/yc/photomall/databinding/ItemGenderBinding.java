/*
 * Binds item_gender: the root LinearLayout, an ImageView and a TextView, with the root also
 * exposed as llGender. bind looks up the two children by id and throws on the first one that is
 * missing.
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

public final class ItemGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cbGenderSelect;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final TextView tvGenderName;

  private ItemGenderBinding(@NonNull LinearLayout rootView, @NonNull ImageView cbGenderSelect,
      @NonNull LinearLayout llGender, @NonNull TextView tvGenderName) {
    this.rootView = rootView;
    this.cbGenderSelect = cbGenderSelect;
    this.llGender = llGender;
    this.tvGenderName = tvGenderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout parameters; addView runs only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The selector is assigned as an ImageView, so the element with this id must be an ImageView
      // or a subclass of it, or the cast throws ClassCastException.
      id = R.id.cb_gender_select;
      ImageView cbGenderSelect = rootView.findViewById(id);
      if (cbGenderSelect == null) {
        break missingId;
      }

      // This cast of the root sits between two lookups but cannot break out, so id still holds
      // cb_gender_select until the next assignment.
      LinearLayout llGender = (LinearLayout) rootView;

      id = R.id.tv_gender_name;
      TextView tvGenderName = rootView.findViewById(id);
      if (tvGenderName == null) {
        break missingId;
      }

      // rootView and llGender are passed as the same object, so getRoot() and llGender always
      // return one view.
      return new ItemGenderBinding((LinearLayout) rootView, cbGenderSelect, llGender, tvGenderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
