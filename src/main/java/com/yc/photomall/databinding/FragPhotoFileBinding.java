/*
 * Binds the frag_photo_file layout under a LinearLayout root, including two nested bindings:
 * layout_empty is bound with FragPicFoldEmptyBinding and layout_refresh with LayoutRefreshBinding.
 * bind resolves plain views by id. For each nested section it finds the section's root and then
 * delegates to that class's bind, so a missing view inside layout_empty is reported by
 * FragPicFoldEmptyBinding.bind. The result also holds the fill RelativeLayout, a delete row and
 * button, a select-all CheckBox and a floating add image.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class FragPhotoFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAddFolderFloat;

  @NonNull
  public final MediumBoldTextView btnDelete;

  @NonNull
  public final CheckBox cboxSelectAll;

  /**
   * A nested binding rather than a view; its getRoot is the view found under layout_empty, which
   * FragPicFoldEmptyBinding.bind requires to be a LinearLayout.
   */
  @NonNull
  public final FragPicFoldEmptyBinding layoutEmpty;

  @NonNull
  public final RelativeLayout layoutFill;

  @NonNull
  public final LayoutRefreshBinding layoutRefresh;

  @NonNull
  public final TableRow rowDelete;

  private FragPhotoFileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnAddFolderFloat, @NonNull MediumBoldTextView btnDelete,
      @NonNull CheckBox cboxSelectAll, @NonNull FragPicFoldEmptyBinding layoutEmpty,
      @NonNull RelativeLayout layoutFill, @NonNull LayoutRefreshBinding layoutRefresh,
      @NonNull TableRow rowDelete) {
    this.rootView = rootView;
    this.btnAddFolderFloat = btnAddFolderFloat;
    this.btnDelete = btnDelete;
    this.cboxSelectAll = cboxSelectAll;
    this.layoutEmpty = layoutEmpty;
    this.layoutFill = layoutFill;
    this.layoutRefresh = layoutRefresh;
    this.rowDelete = rowDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPhotoFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPhotoFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_photo_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPhotoFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_add_folder_float;
      ImageView btnAddFolderFloat = rootView.findViewById(id);
      if (btnAddFolderFloat == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      MediumBoldTextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cbox_select_all;
      CheckBox cboxSelectAll = rootView.findViewById(id);
      if (cboxSelectAll == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      // Found as a plain View because only its presence is checked here;
      // FragPicFoldEmptyBinding.bind then casts it to LinearLayout and looks up btn_copy,
      // btn_create and tv_download_url beneath it.
      View layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Runs before layout_fill is searched, so a problem inside the empty section throws from the
      // nested bind even if later ids in this layout are also missing.
      FragPicFoldEmptyBinding binding_layoutEmpty = FragPicFoldEmptyBinding.bind(layoutEmpty);

      id = R.id.layout_fill;
      RelativeLayout layoutFill = rootView.findViewById(id);
      if (layoutFill == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      View layoutRefresh = rootView.findViewById(id);
      if (layoutRefresh == null) {
        break missingId;
      }
      // Same pattern for the refresh section: presence is checked here, and its contents are
      // checked by LayoutRefreshBinding.bind.
      LayoutRefreshBinding binding_layoutRefresh = LayoutRefreshBinding.bind(layoutRefresh);

      id = R.id.row_delete;
      TableRow rowDelete = rootView.findViewById(id);
      if (rowDelete == null) {
        break missingId;
      }

      // The binding objects, not the raw views, go to the constructor, so callers reach nested
      // children through them, for example layoutEmpty.btnCreate.
      return new FragPhotoFileBinding((LinearLayout) rootView, btnAddFolderFloat, btnDelete,
          cboxSelectAll, binding_layoutEmpty, layoutFill, binding_layoutRefresh, rowDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
