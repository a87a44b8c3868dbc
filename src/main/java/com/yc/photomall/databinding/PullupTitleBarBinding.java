/*
 * Binds the pull-up title bar: a FrameLayout root with a back button, a share icon, a
 * CircleImageView for the user picture and a user name TextView. inflate creates the tree and
 * delegates to bind. bind resolves the four children in declaration order and either builds the
 * holder or throws naming the first missing id. All fields are final references into that single
 * view tree.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.CircleImageView;

public final class PullupTitleBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnPullupBack;

  @NonNull
  public final ImageView ivShare;

  /**
   * A CircleImageView from the app's own widget package, not a platform ImageView subclass that
   * the layout could swap freely; the lookup result is typed to it.
   */
  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private; bind is the only path that produces a binding, so every field is non-null.
   */
  private PullupTitleBarBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnPullupBack, @NonNull ImageView ivShare,
      @NonNull CircleImageView ivUserImage, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnPullupBack = btnPullupBack;
    this.ivShare = ivShare;
    this.ivUserImage = ivUserImage;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullupTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params, and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullupTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the value bind gets is always the pull-up bar's own root; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.pullup_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, or the final cast throws once all four lookups have passed.
   */
  @NonNull
  public static PullupTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of lookups is back button, share, user image, user name; with several views absent,
      // the earliest in this order is named.
      id = R.id.btn_pullup_back;
      ImageButton btnPullupBack = rootView.findViewById(id);
      if (btnPullupBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      CircleImageView ivUserImage = rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new PullupTitleBarBinding((FrameLayout) rootView, btnPullupBack, ivShare, ivUserImage,
          tvUserName);
    }
    // id still holds the failing lookup's value, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
