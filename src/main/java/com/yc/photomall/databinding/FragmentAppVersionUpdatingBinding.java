/*
 * Binds the views of the fragment_app_version_updating layout to typed fields so callers can reach
 * them without doing their own lookups. Callers start with either inflate overload, which builds
 * the view tree and hands its root to bind, or they call bind directly on an existing tree. bind
 * looks up seven child IDs in a fixed order. It either returns an instance holding all of them or
 * throws an exception naming the first ID it could not find. The fields are final and set once, so
 * a binding always reflects the tree it was built from.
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
import com.yc.photomall.widget.MediumBoldTextView;

public final class FragmentAppVersionUpdatingBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the given view to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconUpdating;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShadowLayout slDisagree;

  @NonNull
  public final MediumBoldTextView tvAgree;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final MediumBoldTextView tvDisagree;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private FragmentAppVersionUpdatingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconUpdating, @NonNull ImageView ivClose,
      @NonNull ShadowLayout slDisagree, @NonNull MediumBoldTextView tvAgree,
      @NonNull TextView tvDesc, @NonNull MediumBoldTextView tvDisagree,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.iconUpdating = iconUpdating;
    this.ivClose = ivClose;
    this.slDisagree = slDisagree;
    this.tvAgree = tvAgree;
    this.tvDesc = tvDesc;
    this.tvDisagree = tvDisagree;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppVersionUpdatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the XML root's layout attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppVersionUpdatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here and attachment is done by hand below, so the parent only
    // supplies layout params. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_app_version_updating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppVersionUpdatingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path while id still holds
    // the ID being sought.
    missingId: {
      id = R.id.icon_updating;
      ImageView iconUpdating = rootView.findViewById(id);
      if (iconUpdating == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sl_disagree;
      ShadowLayout slDisagree = rootView.findViewById(id);
      if (slDisagree == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      MediumBoldTextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      MediumBoldTextView tvDisagree = rootView.findViewById(id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentAppVersionUpdatingBinding((LinearLayout) rootView, iconUpdating, ivClose,
          slDisagree, tvAgree, tvDesc, tvDisagree, tvTitle);
    }
    // Reached only through a break. For example, if both tv_agree and tv_title are absent, the
    // message names tv_agree because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
