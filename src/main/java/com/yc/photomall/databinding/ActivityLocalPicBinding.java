/*
 * Binds activity_local_pic under a LinearLayout root: confirm and preview buttons as
 * MediumBoldTextView, a RecyclerView, and an included black app bar wrapped in its own binding.
 * inflate produces the tree, and bind resolves the four ids in order, throwing with the first
 * missing id's name.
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

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ActivityLocalPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBoldTextView btnConfirm;

  @NonNull
  public final MediumBoldTextView btnPreview;

  /**
   * Nested binding for the include, so the app bar's inner views are fields of
   * IncludeAppBarBlackBinding.
   */
  @NonNull
  public final IncludeAppBarBlackBinding layoutTitle;

  @NonNull
  public final RecyclerView rvList;

  private ActivityLocalPicBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView btnConfirm, @NonNull MediumBoldTextView btnPreview,
      @NonNull IncludeAppBarBlackBinding layoutTitle, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnPreview = btnPreview;
    this.layoutTitle = layoutTitle;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so the root, not the parent, is returned. Attaching is done
    // below with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_local_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      MediumBoldTextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_preview;
      MediumBoldTextView btnPreview = rootView.findViewById(id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Looked up as a plain View and then bound. If the include is found but a view inside it is
      // not, the exception comes from IncludeAppBarBlackBinding.bind.
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      IncludeAppBarBlackBinding binding_layoutTitle = IncludeAppBarBlackBinding.bind(layoutTitle);

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // Reached only once all four views are found. The cast requires a LinearLayout root.
      return new ActivityLocalPicBinding((LinearLayout) rootView, btnConfirm, btnPreview,
          binding_layoutTitle, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
