/*
 * Gives typed access to the item_works_classify_title layout, a RelativeLayout root holding one
 * bold text view. inflate creates the tree and bind finds that text view by id, throwing with its
 * resource name if it is absent.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ItemWorksClassifyTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MediumBoldTextView tvContent;

  private ItemWorksClassifyTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull MediumBoldTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorksClassifyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorksClassifyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_works_classify_title, parent, false);
    // parent is used for layout params even when not attaching, and must be non-null if
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorksClassifyTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any failure always reports tv_content.
      id = R.id.tv_content;
      MediumBoldTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // findViewById also matches the root itself, so tv_content must be somewhere in this tree;
      // the root must be a RelativeLayout for the cast to succeed.
      return new ItemWorksClassifyTitleBinding((RelativeLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
