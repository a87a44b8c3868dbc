/*
 * Binds the settings screen layout to typed fields: a logout Button, an included title bar, and
 * seven TextViews for cache, account, policy, permission and version rows, under a FrameLayout
 * root. The inflate methods load activity_settings and hand the root to bind, which checks nine
 * IDs in a fixed order and throws naming the first one missing. The private constructor runs only
 * after all nine are found, so a returned binding never has an unset field.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button loginOut;

  /**
   * Nested binding for the included title bar; its inner views are fields of that binding, not of
   * this class.
   */
  @NonNull
  public final TitleBarRightTextBinding title;

  /**
   * tvCache and tvCacheSize are separate views with their own IDs, and both must exist for bind to
   * succeed.
   */
  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRightManager;

  @NonNull
  public final TextView tvVersion;

  private ActivitySettingsBinding(@NonNull FrameLayout rootView, @NonNull Button loginOut,
      @NonNull TitleBarRightTextBinding title, @NonNull TextView tvCache,
      @NonNull TextView tvCacheSize, @NonNull TextView tvCancel, @NonNull TextView tvPrivacy,
      @NonNull TextView tvProtocol, @NonNull TextView tvRightManager, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.loginOut = loginOut;
    this.title = title;
    this.tvCache = tvCache;
    this.tvCacheSize = tvCacheSize;
    this.tvCancel = tvCancel;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocol = tvProtocol;
    this.tvRightManager = tvRightManager;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no parent layout params
    // until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand; parent only supplies layout params.
    // With attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.login_out;
      Button loginOut = rootView.findViewById(id);
      if (loginOut == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View by the include ID and then wrapped; the nested bind receives the
      // include root, so it searches only the title bar's subtree.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Built before any TextView is checked, so a missing tv_cache or later view still throws
      // after this nested binding exists.
      TitleBarRightTextBinding binding_title = TitleBarRightTextBinding.bind(title);

      id = R.id.tv_cache;
      TextView tvCache = rootView.findViewById(id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_right_manager;
      TextView tvRightManager = rootView.findViewById(id);
      if (tvRightManager == null) {
        break missingId;
      }

      // Last of the nine lookups; reaching the constructor below means every earlier lookup found
      // its view.
      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The layout's root element must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivitySettingsBinding((FrameLayout) rootView, loginOut, binding_title, tvCache,
          tvCacheSize, tvCancel, tvPrivacy, tvProtocol, tvRightManager, tvVersion);
    }
    // Resolves the id of the first missing view into its resource name, e.g. a missing tv_privacy
    // reports a name of the form package:id/tv_privacy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
