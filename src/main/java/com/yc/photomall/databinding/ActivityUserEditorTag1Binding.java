/*
 * Wraps the activity_user_editor_tag1 layout. It exposes two Buttons, two TagFlowLayouts from the
 * com.zhy flowlayout library, a LinearLayout, an app MediumBoldTextView and a centered-title
 * binding as final fields. inflate builds the tree without attaching it to the inflater and passes
 * it to bind. bind resolves each view in id order and throws a NullPointerException naming the
 * first id it cannot find. The root must be a FrameLayout.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityUserEditorTag1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btPrev;

  @NonNull
  public final Button btSave;

  @NonNull
  public final TagFlowLayout flHobby;

  @NonNull
  public final TagFlowLayout flIdentity;

  @NonNull
  public final LinearLayout llJump;

  /**
   * This is a TitleBarCenterBinding, not the right-text variant, so the include under R.id.title
   * must match that layout's views.
   */
  @NonNull
  public final TitleBarCenterBinding title;

  @NonNull
  public final MediumBoldTextView tvJump;

  /**
   * flHobby and flIdentity share the TagFlowLayout type. Their order in this call is the only
   * thing that keeps each one in its own field.
   */
  private ActivityUserEditorTag1Binding(@NonNull FrameLayout rootView, @NonNull Button btPrev,
      @NonNull Button btSave, @NonNull TagFlowLayout flHobby, @NonNull TagFlowLayout flIdentity,
      @NonNull LinearLayout llJump, @NonNull TitleBarCenterBinding title,
      @NonNull MediumBoldTextView tvJump) {
    this.rootView = rootView;
    this.btPrev = btPrev;
    this.btSave = btSave;
    this.flHobby = flHobby;
    this.flIdentity = flIdentity;
    this.llJump = llJump;
    this.title = title;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserEditorTag1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserEditorTag1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here. The optional addView below is the only attach step,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_editor_tag1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserEditorTag1Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.bt_prev;
      Button btPrev = rootView.findViewById(id);
      if (btPrev == null) {
        break missingId;
      }

      id = R.id.bt_save;
      Button btSave = rootView.findViewById(id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.fl_hobby;
      TagFlowLayout flHobby = rootView.findViewById(id);
      if (flHobby == null) {
        break missingId;
      }

      id = R.id.fl_identity;
      TagFlowLayout flIdentity = rootView.findViewById(id);
      if (flIdentity == null) {
        break missingId;
      }

      id = R.id.ll_jump;
      LinearLayout llJump = rootView.findViewById(id);
      if (llJump == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs only after the title root is known to be present. Any failure inside
      // it comes from TitleBarCenterBinding.bind itself.
      TitleBarCenterBinding binding_title = TitleBarCenterBinding.bind(title);

      id = R.id.tv_jump;
      // The view under tv_jump must be a MediumBoldTextView or a subclass. Otherwise the implicit
      // cast from findViewById throws ClassCastException.
      MediumBoldTextView tvJump = rootView.findViewById(id);
      if (tvJump == null) {
        break missingId;
      }

      // Casting assumes a FrameLayout root. Every earlier local has already been checked against
      // null.
      return new ActivityUserEditorTag1Binding((FrameLayout) rootView, btPrev, btSave, flHobby,
          flIdentity, llJump, binding_title, tvJump);
    }
    // Reached only by a break, with id left at the failed lookup. If ll_jump is absent, four views
    // bind first and the message names ll_jump.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
