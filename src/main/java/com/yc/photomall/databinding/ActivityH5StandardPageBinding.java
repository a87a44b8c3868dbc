/*
 * Binds the activity_h5_standard_page layout: an included white app bar, a ProgressBar and a
 * WebView inside a LinearLayout root. inflate builds the tree and hands its root to bind. bind
 * resolves the include first and wraps it in IncludeAppBarWhiteBinding, then finds the two direct
 * views. If any of the three is absent, bind throws with the missing ID's resource name.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

public final class ActivityH5StandardPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeAppBarWhiteBinding layoutTitle;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final WebView webView;

  private ActivityH5StandardPageBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeAppBarWhiteBinding layoutTitle, @NonNull ProgressBar progressbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.progressbar = progressbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityH5StandardPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityH5StandardPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params while inflating; the root is attached by addView below
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_h5_standard_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityH5StandardPageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      View layoutTitle;
      id = R.id.layout_title;
      layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups run. A missing progressbar
      // therefore still throws after the app bar include has been bound.
      IncludeAppBarWhiteBinding binding_layoutTitle = IncludeAppBarWhiteBinding.bind(layoutTitle);

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      // This ID is written in camel case, unlike the other ID names, so its constant is
      // R.id.webView. Renaming the ID in the layout requires changing this reference too.
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed; a different root
      // type throws ClassCastException here.
      return new ActivityH5StandardPageBinding((LinearLayout) rootView, binding_layoutTitle,
          progressbar, webView);
    }
    // Only a break reaches this line, with id set to the view that was not found, for example
    // R.id.progressbar when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
