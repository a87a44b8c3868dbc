/*
 * Wraps the cancel-account screen's views in one immutable holder. The inflate methods build the
 * tree from R.layout.activity_cancel_account and pass its root to bind, which finds each required
 * child by ID. bind checks the IDs in a fixed order and throws on the first one missing, so an
 * instance exists only with every field set.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

public final class ActivityCancelAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final CheckBox cbPrivacy;

  /**
   * A nested binding for the included title bar rather than a bare View; the title bar's own views
   * are reached through this object.
   */
  @NonNull
  public final TitleBarRightTextBinding title;

  @NonNull
  public final TextView tvPrivacy;

  private ActivityCancelAccountBinding(@NonNull FrameLayout rootView, @NonNull Button btSubmit,
      @NonNull CheckBox cbPrivacy, @NonNull TitleBarRightTextBinding title,
      @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.cbPrivacy = cbPrivacy;
    this.title = title;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than the parent, while a
    // non-null parent still supplies layout parameters. Attaching is done by hand afterwards, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that a break leaves it naming the missing view. For example,
    // if bt_submit is found but cb_privacy is not, id still holds R.id.cb_privacy when control
    // leaves the block.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.cb_privacy;
      CheckBox cbPrivacy = rootView.findViewById(id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleBarRightTextBinding binding_title = TitleBarRightTextBinding.bind(title);

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      return new ActivityCancelAccountBinding((FrameLayout) rootView, btSubmit, cbPrivacy,
          binding_title, tvPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
