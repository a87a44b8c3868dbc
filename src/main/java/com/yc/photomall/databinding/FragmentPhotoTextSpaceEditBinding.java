/*
 * Holds typed references to the views of the fragment_photo_text_space_edit layout: a SeekBar, a
 * MediumBoldTextView and a TextView under a LinearLayout root. Either inflate overload builds the
 * view tree and hands it to bind, which looks each view up by id and creates the holder. bind can
 * also be called directly on a tree that is already inflated. A view that cannot be found stops
 * construction with a NullPointerException naming its resource id.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class FragmentPhotoTextSpaceEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final MediumBoldTextView tvContent;

  @NonNull
  public final TextView tvLeft;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentPhotoTextSpaceEditBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar seekBar, @NonNull MediumBoldTextView tvContent, @NonNull TextView tvLeft) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoTextSpaceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoTextSpaceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards, so calling this with
    // attachToParent true and a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.fragment_photo_text_space_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoTextSpaceEditBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it is the id of the first view not
    // found, which getResourceName turns into the error message.
    int id;
    missingId: {
      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      MediumBoldTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      return new FragmentPhotoTextSpaceEditBinding((LinearLayout) rootView, seekBar, tvContent,
          tvLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
