/*
 * Binds dialog_share: a LinearLayout root with one ImageView and two TextViews. inflate creates
 * the layout and calls bind. bind finds the three by ID and builds the binding only if all exist,
 * otherwise it throws with the first missing resource name. No listeners are set here, so the
 * views do nothing until a caller sets listeners on them.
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

import com.yc.photomall.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as TextView, not Button, and the lookup in bind must request the same type.
   */
  @NonNull
  public final TextView btnPost;

  @NonNull
  public final TextView btnWechat;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnPost, @NonNull TextView btnWechat) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPost = btnPost;
    this.btnWechat = btnWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachment happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run btn_close, btn_post, btn_wechat; e.g. if btn_post is missing, id is
    // R.id.btn_post at the break, and btn_wechat is not checked.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_post;
      TextView btnPost = rootView.findViewById(id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.btn_wechat;
      TextView btnWechat = rootView.findViewById(id);
      if (btnWechat == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is the LinearLayout root of
      // dialog_share.
      return new DialogShareBinding((LinearLayout) rootView, btnClose, btnPost, btnWechat);
    }
    // Reached only via a break; the numeric ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
