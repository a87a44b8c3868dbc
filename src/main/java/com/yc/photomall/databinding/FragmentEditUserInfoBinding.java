/*
 * Binds fragment_edit_user_info under a LinearLayout root. The bound views are an EditText, a
 * FrameLayout, an included title held as a nested TitleBarRightTextBinding, and an indicator text.
 * inflate produces the tree, and bind resolves the four IDs in order. bind returns one instance,
 * or throws a NullPointerException for the first absent ID.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

public final class FragmentEditUserInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts to it. A tree with a different root type fails with
   * ClassCastException, not with the missing-ID error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TitleBarRightTextBinding title;

  @NonNull
  public final TextView tvIndicator;

  private FragmentEditUserInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText et,
      @NonNull FrameLayout flContent, @NonNull TitleBarRightTextBinding title,
      @NonNull TextView tvIndicator) {
    this.rootView = rootView;
    this.et = et;
    this.flContent = flContent;
    this.title = title;
    this.tvIndicator = tvIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. Attachment happens below only when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_edit_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // et is checked first, so it is the ID named if the layout lacks every expected child.
    missingId: {
      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The nested bind is called only with a non-null view, because the null check above breaks
      // out first.
      TitleBarRightTextBinding binding_title = TitleBarRightTextBinding.bind(title);

      id = R.id.tv_indicator;
      TextView tvIndicator = rootView.findViewById(id);
      if (tvIndicator == null) {
        break missingId;
      }

      return new FragmentEditUserInfoBinding((LinearLayout) rootView, et, flContent,
          binding_title, tvIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
