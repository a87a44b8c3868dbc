/*
 * Binds the warning layout, rooted in a FrameLayout, to its title and content labels, a got-it
 * label, a background image and two views held only as plain View. inflate creates the tree and
 * passes the root to bind. bind resolves the seven references in order and throws with the first
 * absent ID, so a built instance has every field non-null and fixed.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class FragmentPhotoEditWarningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MediumBoldTextView tvContentText;

  @NonNull
  public final MediumBoldTextView tvGotIt;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viewBg;

  /**
   * Typed as plain View, this field accepts whatever widget the layout uses for view_image, and
   * callers must cast it to use anything beyond View methods.
   */
  @NonNull
  public final View viewImage;

  @NonNull
  public final View viewText;

  private FragmentPhotoEditWarningBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvContent, @NonNull MediumBoldTextView tvContentText,
      @NonNull MediumBoldTextView tvGotIt, @NonNull TextView tvTitle, @NonNull ImageView viewBg,
      @NonNull View viewImage, @NonNull View viewText) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvContentText = tvContentText;
    this.tvGotIt = tvGotIt;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.viewImage = viewImage;
    this.viewText = viewText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoEditWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoEditWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the layout root is returned whether or not it was
    // attached; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_photo_edit_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoEditWarningBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_text;
      MediumBoldTextView tvContentText = rootView.findViewById(R.id.tv_content_text);
      if (tvContentText == null) {
        break missingId;
      }

      id = R.id.tv_got_it;
      MediumBoldTextView tvGotIt = rootView.findViewById(R.id.tv_got_it);
      if (tvGotIt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ImageView viewBg = rootView.findViewById(R.id.view_bg);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_image;
      // The target type here is plain View, so this lookup can fail only when no view carries the
      // ID, whereas typed lookups such as viewBg also throw ClassCastException when the widget
      // class differs.
      View viewImage = rootView.findViewById(R.id.view_image);
      if (viewImage == null) {
        break missingId;
      }

      id = R.id.view_text;
      View viewText = rootView.findViewById(R.id.view_text);
      if (viewText == null) {
        break missingId;
      }

      return new FragmentPhotoEditWarningBinding((FrameLayout) rootView, tvContent, tvContentText,
          tvGotIt, tvTitle, viewBg, viewImage, viewText);
    }
    // The message is built from getResourceName, so a missing tv_got_it is reported as
    // package:id/tv_got_it rather than as its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
