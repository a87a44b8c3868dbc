/*
 * Binds the item_folder layout and exposes its root RelativeLayout and six descendants: three
 * images, two text views and a plain view. Both inflate overloads inflate the layout unattached,
 * add it to the parent if asked, and pass the root to bind. bind looks up each id in turn and
 * fails fast with the name of the first one it cannot find, so a returned binding never holds a
 * null field.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ItemFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final View viewMask;

  private ItemFolderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelect,
      @NonNull ImageView ivShadow, @NonNull ImageView ivThumb, @NonNull TextView tvCount,
      @NonNull MediumBoldTextView tvName, @NonNull View viewMask) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.ivShadow = ivShadow;
    this.ivThumb = ivThumb;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters at this step, and when attachToParent is true it
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup share one throw: id always holds the most recent
    // id searched, so the break reports exactly which view is absent.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView ivShadow = rootView.findViewById(id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MediumBoldTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_mask;
      // viewMask is typed as a plain View, so a view of any class with this id passes, and only
      // its absence fails.
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      // The root cast requires item_folder's top element to be a RelativeLayout, and anything else
      // throws ClassCastException after all six lookups have succeeded.
      return new ItemFolderBinding((RelativeLayout) rootView, ivSelect, ivShadow, ivThumb, tvCount,
          tvName, viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
