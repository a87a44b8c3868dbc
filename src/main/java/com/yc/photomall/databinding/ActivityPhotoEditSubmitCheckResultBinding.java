/*
 * Maps the activity_photo_edit_submit_check_result layout onto typed fields: an included app bar,
 * a ShadowLayout, a RecyclerView and a MediumBoldTextView. inflate builds the tree from the layout
 * and passes the root to bind. bind resolves the four children in a fixed order, wrapping the app
 * bar in IncludeAppBarBlackBinding. It returns the holder only when all four exist; otherwise it
 * throws an exception with the resource name of the first absent id. The root must be a
 * LinearLayout.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ActivityPhotoEditSubmitCheckResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeAppBarBlackBinding layoutAppBar;

  @NonNull
  public final ShadowLayout layoutContinue;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final MediumBoldTextView tvContent;

  private ActivityPhotoEditSubmitCheckResultBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeAppBarBlackBinding layoutAppBar, @NonNull ShadowLayout layoutContinue,
      @NonNull RecyclerView rvContent, @NonNull MediumBoldTextView tvContent) {
    this.rootView = rootView;
    this.layoutAppBar = layoutAppBar;
    this.layoutContinue = layoutContinue;
    this.rvContent = rvContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoEditSubmitCheckResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and attachToParent false, so the root is detached and its layout
    // params are not derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoEditSubmitCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. When attachToParent is true, the addView below does it and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_photo_edit_submit_check_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoEditSubmitCheckResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The app bar is resolved first and wrapped immediately, so a missing app bar skips the
      // remaining three lookups.
      id = R.id.layout_app_bar;
      View layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
        break missingId;
      }
      IncludeAppBarBlackBinding binding_layoutAppBar = IncludeAppBarBlackBinding.bind(layoutAppBar);

      id = R.id.layout_continue;
      ShadowLayout layoutContinue = rootView.findViewById(id);
      if (layoutContinue == null) {
        break missingId;
      }

      // The RecyclerView is only located here; no adapter or layout manager is set, so the caller
      // must supply them before it shows items.
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      MediumBoldTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Built only after all four lookups succeed. The cast rejects a root that is not a
      // LinearLayout with ClassCastException.
      return new ActivityPhotoEditSubmitCheckResultBinding((LinearLayout) rootView,
          binding_layoutAppBar, layoutContinue, rvContent, tvContent);
    }
    // For example, if layout_continue is found but rv_content is not, id was last set to
    // R.id.rv_content, so that resource is named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
