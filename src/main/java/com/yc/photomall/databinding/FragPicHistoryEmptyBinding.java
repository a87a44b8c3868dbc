/*
 * Binds the frag_pic_history_empty layout, whose LinearLayout root holds a copy button, an upload
 * button and a download-URL text. The same bind method serves both standalone inflation and the
 * nested case, where FragPicHistoryBinding passes in the already inflated layout_empty view.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class FragPicHistoryEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final MediumBoldTextView btnUpload;

  /**
   * Refers to the same object as rootView, so getRoot() and layoutEmpty can be used
   * interchangeably.
   */
  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final TextView tvDownloadUrl;

  private FragPicHistoryEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCopy,
      @NonNull MediumBoldTextView btnUpload, @NonNull LinearLayout layoutEmpty,
      @NonNull TextView tvDownloadUrl) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnUpload = btnUpload;
    this.layoutEmpty = layoutEmpty;
    this.tvDownloadUrl = tvDownloadUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPicHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPicHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the layout's own root. attachToParent
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.frag_pic_history_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPicHistoryEmptyBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break leaves id at the first missing ID. The code after the block
    // turns that ID into a resource name for the exception.
    missingId: {
      id = R.id.btn_copy;
      TextView btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      MediumBoldTextView btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      // The root layout itself is the "layout_empty" view.
      LinearLayout layoutEmpty = (LinearLayout) rootView;

      id = R.id.tv_download_url;
      TextView tvDownloadUrl = rootView.findViewById(id);
      if (tvDownloadUrl == null) {
        break missingId;
      }

      // The root was already cast for layoutEmpty before tv_download_url was looked up, so a
      // non-LinearLayout root fails with ClassCastException before that lookup runs.
      return new FragPicHistoryEmptyBinding((LinearLayout) rootView, btnCopy, btnUpload, layoutEmpty,
          tvDownloadUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
