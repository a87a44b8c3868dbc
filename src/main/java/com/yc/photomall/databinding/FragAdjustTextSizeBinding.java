/*
 * Gives typed access to the views of the frag_adjust_text_size layout, whose top view is a
 * RelativeLayout holding a title, a close image, four size labels, a FontSliderBar and two table
 * rows. Both inflate overloads build the tree from that layout and pass it to bind. bind looks
 * every child up by id and only then calls the private constructor, so an instance exists only if
 * all nine views were found. Callers read the public final fields, and getRoot returns the top
 * view.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.FontSliderBar;
import com.yc.photomall.widget.MediumBoldTextView;

public final class FragAdjustTextSizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MediumBoldTextView btnBig;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MediumBoldTextView btnLarge;

  @NonNull
  public final MediumBoldTextView btnMid;

  @NonNull
  public final MediumBoldTextView btnSmall;

  @NonNull
  public final FontSliderBar fontSliderBar;

  @NonNull
  public final TableRow rowScrollBar;

  @NonNull
  public final TableRow rowSizeText;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private FragAdjustTextSizeBinding(@NonNull RelativeLayout rootView,
      @NonNull MediumBoldTextView btnBig, @NonNull ImageView btnClose,
      @NonNull MediumBoldTextView btnLarge, @NonNull MediumBoldTextView btnMid,
      @NonNull MediumBoldTextView btnSmall, @NonNull FontSliderBar fontSliderBar,
      @NonNull TableRow rowScrollBar, @NonNull TableRow rowSizeText,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnBig = btnBig;
    this.btnClose = btnClose;
    this.btnLarge = btnLarge;
    this.btnMid = btnMid;
    this.btnSmall = btnSmall;
    this.fontSliderBar = fontSliderBar;
    this.rowScrollBar = rowScrollBar;
    this.rowSizeText = rowSizeText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAdjustTextSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached; the
    // caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAdjustTextSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false here because with true the inflater returns the parent rather than the
    // new root, and bind needs the root; the optional attach is done on the next lines.
    View root = inflater.inflate(R.layout.frag_adjust_text_size, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAdjustTextSizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a lookup returns null the break leaves the
    // block with id naming that view and no later ids are tried. Example: if only tv_title is
    // absent, the eight earlier lookups succeed, id is R.id.tv_title, and the exception below
    // names it.
    missingId: {
      id = R.id.btn_big;
      MediumBoldTextView btnBig = rootView.findViewById(id);
      if (btnBig == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_large;
      MediumBoldTextView btnLarge = rootView.findViewById(id);
      if (btnLarge == null) {
        break missingId;
      }

      id = R.id.btn_mid;
      MediumBoldTextView btnMid = rootView.findViewById(id);
      if (btnMid == null) {
        break missingId;
      }

      id = R.id.btn_small;
      MediumBoldTextView btnSmall = rootView.findViewById(id);
      if (btnSmall == null) {
        break missingId;
      }

      id = R.id.font_slider_bar;
      FontSliderBar fontSliderBar = rootView.findViewById(id);
      if (fontSliderBar == null) {
        break missingId;
      }

      id = R.id.row_scroll_bar;
      TableRow rowScrollBar = rootView.findViewById(id);
      if (rowScrollBar == null) {
        break missingId;
      }

      id = R.id.row_size_text;
      TableRow rowSizeText = rootView.findViewById(id);
      if (rowSizeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragAdjustTextSizeBinding((RelativeLayout) rootView, btnBig, btnClose, btnLarge,
          btnMid, btnSmall, fontSliderBar, rowScrollBar, rowSizeText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
