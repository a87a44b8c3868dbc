/*
 * Gives typed access to the activity_splash layout: an image view, an advertising container, a
 * ShadowLayout and a skip label. inflate builds the tree from the layout and passes it to bind,
 * which resolves each id under the root and throws on the first one it cannot find. The object is
 * built only after all lookups succeed, so every public field is non-null.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.yc.photomall.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final LinearLayout layoutAdvertising;

  @NonNull
  public final ShadowLayout linSkip;

  @NonNull
  public final TextView tvSkip;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContent,
      @NonNull LinearLayout layoutAdvertising, @NonNull ShadowLayout linSkip,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.layoutAdvertising = layoutAdvertising;
    this.linSkip = linSkip;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the result is detached and the XML layout_ attributes of
    // its root are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = (ImageView) rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.layout_advertising;
      LinearLayout layoutAdvertising = (LinearLayout) rootView.findViewById(id);
      if (layoutAdvertising == null) {
        break missingId;
      }

      id = R.id.lin_skip;
      // The lookup result is cast to the declared type, so a view with this id that is not a
      // ShadowLayout throws ClassCastException instead of falling through to the missing-id
      // branch.
      ShadowLayout linSkip = (ShadowLayout) rootView.findViewById(id);
      if (linSkip == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = (TextView) rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      return new ActivitySplashBinding((LinearLayout) rootView, ivContent, layoutAdvertising,
          linSkip, tvSkip);
    }
    // getResourceName turns the numeric id into its "package:id/name" form; for example, the
    // message ends in id/tv_skip when only the skip label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
