/*
 * Binds the standard title bar: a FrameLayout root holding back and projection ImageButtons and a
 * MediumBoldTextView title. Both inflate overloads end in bind. bind checks the three children in
 * order and throws naming the first absent one. The same id names used here also appear in other
 * title bar bindings, but each binding searches only its own root.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Backed by btn_projection, which this title bar variant has in addition to back and title.
   */
  @NonNull
  public final ImageButton btnProjection;

  @NonNull
  public final MediumBoldTextView tvTitleName;

  /**
   * Called only from bind, after all three views were found.
   */
  private TitleBarBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnProjection, @NonNull MediumBoldTextView tvTitleName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnProjection = btnProjection;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new bar detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent informs layout params only; addView below does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout; the cast runs after the lookups.
   */
  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_back is checked first, then btn_projection, then tv_title_name, which fixes which id a
      // missing-view error reports.
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_projection;
      ImageButton btnProjection = rootView.findViewById(id);
      if (btnProjection == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      MediumBoldTextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      return new TitleBarBinding((FrameLayout) rootView, btnBack, btnProjection, tvTitleName);
    }
    // Builds the message from the id left over from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
