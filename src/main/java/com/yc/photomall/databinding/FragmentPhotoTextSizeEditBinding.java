/*
 * Binds the text size edit layout, rooted in a LinearLayout, to its input field, four alignment
 * icons and the increase, bold and decrease labels. inflate produces the root and passes it to
 * bind. bind resolves all eight children in a fixed order and throws on the first absent one, so a
 * built instance carries only non-null, final references that callers use directly.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldEditText;
import com.yc.photomall.widget.MediumBoldTextView;

public final class FragmentPhotoTextSizeEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MediumBoldEditText, so the layout's et_input must be that class or a subclass;
   * otherwise the typed findViewById assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MediumBoldEditText etInput;

  @NonNull
  public final ImageView ivGravityCenter;

  @NonNull
  public final ImageView ivGravityJustify;

  @NonNull
  public final ImageView ivGravityLeft;

  @NonNull
  public final ImageView ivGravityRight;

  @NonNull
  public final MediumBoldTextView tvAdd;

  @NonNull
  public final MediumBoldTextView tvBold;

  @NonNull
  public final MediumBoldTextView tvReduce;

  private FragmentPhotoTextSizeEditBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldEditText etInput, @NonNull ImageView ivGravityCenter,
      @NonNull ImageView ivGravityJustify, @NonNull ImageView ivGravityLeft,
      @NonNull ImageView ivGravityRight, @NonNull MediumBoldTextView tvAdd,
      @NonNull MediumBoldTextView tvBold, @NonNull MediumBoldTextView tvReduce) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivGravityCenter = ivGravityCenter;
    this.ivGravityJustify = ivGravityJustify;
    this.ivGravityLeft = ivGravityLeft;
    this.ivGravityRight = ivGravityRight;
    this.tvAdd = tvAdd;
    this.tvBold = tvBold;
    this.tvReduce = tvReduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoTextSizeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the layout_ attributes on the root element
    // are not turned into layout params; callers that add the view to a container later should use
    // the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoTextSizeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_photo_text_size_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoTextSizeEditBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // id tracks the lookup in progress: if et_input and the four gravity icons exist but tv_add
    // does not, the break leaves id equal to R.id.tv_add and the lookups for tv_bold and tv_reduce
    // never run.
    missingId: {
      id = R.id.et_input;
      MediumBoldEditText etInput = rootView.findViewById(R.id.et_input);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_gravity_center;
      ImageView ivGravityCenter = rootView.findViewById(R.id.iv_gravity_center);
      if (ivGravityCenter == null) {
        break missingId;
      }

      id = R.id.iv_gravity_justify;
      ImageView ivGravityJustify = rootView.findViewById(R.id.iv_gravity_justify);
      if (ivGravityJustify == null) {
        break missingId;
      }

      id = R.id.iv_gravity_left;
      ImageView ivGravityLeft = rootView.findViewById(R.id.iv_gravity_left);
      if (ivGravityLeft == null) {
        break missingId;
      }

      id = R.id.iv_gravity_right;
      ImageView ivGravityRight = rootView.findViewById(R.id.iv_gravity_right);
      if (ivGravityRight == null) {
        break missingId;
      }

      id = R.id.tv_add;
      MediumBoldTextView tvAdd = rootView.findViewById(R.id.tv_add);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_bold;
      MediumBoldTextView tvBold = rootView.findViewById(R.id.tv_bold);
      if (tvBold == null) {
        break missingId;
      }

      id = R.id.tv_reduce;
      MediumBoldTextView tvReduce = rootView.findViewById(R.id.tv_reduce);
      if (tvReduce == null) {
        break missingId;
      }

      // The root must be a LinearLayout, while the children were found anywhere beneath it, not
      // only among its direct children.
      return new FragmentPhotoTextSizeEditBinding((LinearLayout) rootView, etInput, ivGravityCenter,
          ivGravityJustify, ivGravityLeft, ivGravityRight, tvAdd, tvBold, tvReduce);
    }
    // getResourceName turns the ID into package:id/name text for the exception, giving a readable
    // cause when the layout and this class disagree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
