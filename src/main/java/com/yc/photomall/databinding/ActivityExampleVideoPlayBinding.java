/*
 * Wraps the view tree of the activity_example_video_play layout so callers reach its views through
 * typed fields. Either inflate overload builds the tree from the layout and hands its root to
 * bind. bind can also be called on a tree built elsewhere: it finds each required child by ID,
 * wraps the included app bar in its own binding, and returns one holder of final references.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.yc.photomall.R;

public final class ActivityExampleVideoPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeAppBarBlackBinding layoutAppBar;

  @NonNull
  public final JzvdStd viewVideo;

  private ActivityExampleVideoPlayBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeAppBarBlackBinding layoutAppBar, @NonNull JzvdStd viewVideo) {
    this.rootView = rootView;
    this.layoutAppBar = layoutAppBar;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExampleVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExampleVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can give the root layout params that suit
    // the parent without attaching it. Attaching happens below only on request, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_example_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExampleVideoPlayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      View layoutAppBar;
      id = R.id.layout_app_bar;
      layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
        break missingId;
      }
      // The include is found like any other child by its ID, and its root is then handed to the
      // nested binding's bind. That is why layoutAppBar holds a binding rather than a view.
      IncludeAppBarBlackBinding binding_layoutAppBar = IncludeAppBarBlackBinding.bind(layoutAppBar);

      id = R.id.view_video;
      JzvdStd viewVideo = rootView.findViewById(id);
      if (viewVideo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityExampleVideoPlayBinding((LinearLayout) rootView, binding_layoutAppBar,
          viewVideo);
    }
    // Reached only through a break, when a lookup returned null; getResourceName turns the numeric
    // ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
