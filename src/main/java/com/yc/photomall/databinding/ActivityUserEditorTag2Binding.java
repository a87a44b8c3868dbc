/*
 * Binds the activity_user_editor_tag2 layout to typed fields. These are two Buttons, one
 * TagFlowLayout, a LinearLayout, a MediumBoldTextView and a centered title-bar binding. inflate
 * creates the tree and hands it to bind, which checks each id in turn and constructs the instance
 * only when none are missing. Otherwise it throws a NullPointerException with the first missing
 * id's resource name. The root is cast to FrameLayout.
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

public final class ActivityUserEditorTag2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btPrev;

  @NonNull
  public final Button btSave;

  @NonNull
  public final TagFlowLayout flQicai;

  @NonNull
  public final LinearLayout llJump;

  /**
   * This is a nested TitleBarCenterBinding. Its child views are resolved by
   * TitleBarCenterBinding.bind, not by this class.
   */
  @NonNull
  public final TitleBarCenterBinding title;

  @NonNull
  public final MediumBoldTextView tvJump;

  /**
   * The arguments are positional. btPrev and btSave are both Button, so their order here decides
   * which field holds which view.
   */
  private ActivityUserEditorTag2Binding(@NonNull FrameLayout rootView, @NonNull Button btPrev,
      @NonNull Button btSave, @NonNull TagFlowLayout flQicai, @NonNull LinearLayout llJump,
      @NonNull TitleBarCenterBinding title, @NonNull MediumBoldTextView tvJump) {
    this.rootView = rootView;
    this.btPrev = btPrev;
    this.btSave = btSave;
    this.flQicai = flQicai;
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
  public static ActivityUserEditorTag2Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and no attachment, so the root carries no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserEditorTag2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching happens below, and only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_editor_tag2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserEditorTag2Binding bind(@NonNull View rootView) {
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

      id = R.id.fl_qicai;
      TagFlowLayout flQicai = rootView.findViewById(id);
      if (flQicai == null) {
        break missingId;
      }

      id = R.id.ll_jump;
      LinearLayout llJump = rootView.findViewById(id);
      if (llJump == null) {
        break missingId;
      }

      // Only the title's presence is checked here, before its nested bind. The
      // TitleBarCenterBinding built from it goes into the constructor.
      id = R.id.title;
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

      // Succeeds only if the layout's root is a FrameLayout. Otherwise this throws
      // ClassCastException.
      return new ActivityUserEditorTag2Binding((FrameLayout) rootView, btPrev, btSave, flQicai,
          llJump, binding_title, tvJump);
    }
    // id still holds the failing lookup. For example, a missing fl_qicai leaves id at
    // R.id.fl_qicai after two buttons bind, and that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
