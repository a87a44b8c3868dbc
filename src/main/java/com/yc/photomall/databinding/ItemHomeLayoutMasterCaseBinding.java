/*
 * Wraps the item_home_layout_master_case layout, whose LinearLayout root must contain the tv_title
 * and tv_sub_title texts and a ViewPager2 under vp_content. Both inflate overloads end in bind,
 * which resolves the three children by ID and returns a holder exposing them as final fields. The
 * first child not found ends bind with a NullPointerException naming its ID.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ItemHomeLayoutMasterCaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBoldTextView tvSubTitle;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Typed as ViewPager2; a view with ID vp_content of another class makes the cast in bind throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ViewPager2 vpContent;

  private ItemHomeLayoutMasterCaseBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView tvSubTitle, @NonNull MediumBoldTextView tvTitle,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type narrows ViewBinding's View to LinearLayout, so callers get the root's type
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ItemHomeLayoutMasterCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLayoutMasterCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. Attachment happens only through the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_layout_master_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLayoutMasterCaseBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup. With tv_sub_title and tv_title present but
    // vp_content absent, the break leaves id at R.id.vp_content and the message names it.
    missingId: {
      id = R.id.tv_sub_title;
      MediumBoldTextView tvSubTitle = (MediumBoldTextView) rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = (MediumBoldTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = (ViewPager2) rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      return new ItemHomeLayoutMasterCaseBinding((LinearLayout) rootView, tvSubTitle, tvTitle,
          vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
