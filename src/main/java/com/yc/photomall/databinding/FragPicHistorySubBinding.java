/*
 * Binds the frag_pic_history_sub layout: a delete button, a select-all checkbox, a delete row, and
 * an included refresh layout wrapped in its own LayoutRefreshBinding. inflate builds the tree and
 * hands its root to bind. bind looks up each view in a fixed order and either returns a complete
 * binding or throws, naming the first ID it could not find.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class FragPicHistorySubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBoldTextView btnDelete;

  @NonNull
  public final CheckBox cboxSelectAll;

  /**
   * Exposes the included layout through LayoutRefreshBinding, so its children are reached through
   * that object rather than by ID from here.
   */
  @NonNull
  public final LayoutRefreshBinding layoutRefresh;

  @NonNull
  public final TableRow rowDelete;

  private FragPicHistorySubBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView btnDelete, @NonNull CheckBox cboxSelectAll,
      @NonNull LayoutRefreshBinding layoutRefresh, @NonNull TableRow rowDelete) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cboxSelectAll = cboxSelectAll;
    this.layoutRefresh = layoutRefresh;
    this.rowDelete = rowDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPicHistorySubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPicHistorySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params suited to that parent. The
    // manual addView below then requires parent to be non-null.
    View root = inflater.inflate(R.layout.frag_pic_history_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPicHistorySubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.layout_refresh;
      View layoutRefresh = rootView.findViewById(id);
      if (layoutRefresh == null) {
        break missingId;
      }
      // LayoutRefreshBinding.bind runs before row_delete is checked, so a fault inside the
      // included layout surfaces from this call first.
      LayoutRefreshBinding binding_layoutRefresh = LayoutRefreshBinding.bind(layoutRefresh);

      id = R.id.row_delete;
      TableRow rowDelete = rootView.findViewById(id);
      if (rowDelete == null) {
        break missingId;
      }

      return new FragPicHistorySubBinding((LinearLayout) rootView, btnDelete, cboxSelectAll,
          binding_layoutRefresh, rowDelete);
    }
    // Reached only through a break. id then holds the ID whose lookup returned null, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
