/*
 * Binds the item_home_layout_partner layout: a LinearLayout root with a RecyclerView under
 * rv_content and a title text under tv_title. inflate builds the tree and delegates to bind, which
 * finds both children and returns the holder. Otherwise it throws a NullPointerException naming
 * whichever ID was missing first.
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

public final class ItemHomeLayoutPartnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found only by ID. Its layout manager and adapter are not set here and must come from the
   * layout or the caller.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private ItemHomeLayoutPartnerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLayoutPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLayoutPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields the right layout params. The view
    // joins the parent only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_layout_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLayoutPartnerBinding bind(@NonNull View rootView) {
    int id;
    // rv_content is looked up before tv_title, so when both are missing the error names
    // rv_content.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = (RecyclerView) rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = (MediumBoldTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only when both lookups return views; the root must be a LinearLayout for the cast to
      // succeed.
      return new ItemHomeLayoutPartnerBinding((LinearLayout) rootView, rvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
