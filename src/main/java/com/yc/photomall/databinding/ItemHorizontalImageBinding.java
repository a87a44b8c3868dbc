/*
 * Binds item_horizontal_image, whose ShadowLayout root contains a PhotoEditImageView and a
 * used-times badge made of a nested ShadowLayout and a MediumBoldTextView. Unlike the other
 * fields, layoutContent is not looked up by id: bind takes it from the root. So getRoot() and
 * layoutContent return the same object, and a change made through either affects both. The inflate
 * overloads create the tree and pass it through bind, as in the sibling bindings.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.yc.photomall.R;
import com.yc.photomall.function.photoedit.widget.book.PhotoEditImageView;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ItemHorizontalImageBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final PhotoEditImageView ivContent;

  @NonNull
  public final ShadowLayout layoutContent;

  @NonNull
  public final ShadowLayout layoutUsedTimes;

  @NonNull
  public final MediumBoldTextView tvUsedTimes;

  private ItemHorizontalImageBinding(@NonNull ShadowLayout rootView,
      @NonNull PhotoEditImageView ivContent, @NonNull ShadowLayout layoutContent,
      @NonNull ShadowLayout layoutUsedTimes, @NonNull MediumBoldTextView tvUsedTimes) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.layoutContent = layoutContent;
    this.layoutUsedTimes = layoutUsedTimes;
    this.tvUsedTimes = tvUsedTimes;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_horizontal_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalImageBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_content;
      // The lookup casts on assignment, so a view under iv_content that is not a
      // PhotoEditImageView throws ClassCastException before the null check.
      PhotoEditImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      // The root layout itself serves as the content layout.
      ShadowLayout layoutContent = (ShadowLayout) rootView;

      id = R.id.layout_used_times;
      ShadowLayout layoutUsedTimes = rootView.findViewById(id);
      if (layoutUsedTimes == null) {
        break missingId;
      }

      id = R.id.tv_used_times;
      MediumBoldTextView tvUsedTimes = rootView.findViewById(id);
      if (tvUsedTimes == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutContent. The layoutContent cast runs
      // before layout_used_times is searched, so a root that is not a ShadowLayout throws
      // ClassCastException right after iv_content is found.
      return new ItemHorizontalImageBinding((ShadowLayout) rootView, ivContent, layoutContent,
          layoutUsedTimes, tvUsedTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
