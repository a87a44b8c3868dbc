/*
 * Maps the activity_photo_edit_submit_check_ok layout onto two typed fields: an included app bar,
 * exposed as IncludeAppBarBlackBinding, and a ShadowLayout. inflate builds the tree from the
 * layout and passes its root to bind. bind looks up both children in order and either returns a
 * holder over the LinearLayout root, or throws naming the first id it could not find.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.yc.photomall.R;

public final class ActivityPhotoEditSubmitCheckOkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeAppBarBlackBinding layoutAppBar;

  @NonNull
  public final ShadowLayout layoutContinue;

  private ActivityPhotoEditSubmitCheckOkBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeAppBarBlackBinding layoutAppBar, @NonNull ShadowLayout layoutContinue) {
    this.rootView = rootView;
    this.layoutAppBar = layoutAppBar;
    this.layoutContinue = layoutContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoEditSubmitCheckOkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoEditSubmitCheckOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled only by the addView below, which throws if attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.activity_photo_edit_submit_check_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoEditSubmitCheckOkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Checked before layout_continue, so if both are missing the message names layout_app_bar.
      id = R.id.layout_app_bar;
      View layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
        break missingId;
      }
      // The nested bind runs as soon as the app bar is found, before layout_continue is checked.
      IncludeAppBarBlackBinding binding_layoutAppBar = IncludeAppBarBlackBinding.bind(layoutAppBar);

      id = R.id.layout_continue;
      ShadowLayout layoutContinue = rootView.findViewById(id);
      if (layoutContinue == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the supplied root is not a LinearLayout.
      return new ActivityPhotoEditSubmitCheckOkBinding((LinearLayout) rootView, binding_layoutAppBar,
          layoutContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
