/*
 * Maps the activity_photo_edit_projection_connect layout onto typed fields: close and refresh
 * buttons, a RadioGroup, two text views and a ProgressBar. inflate builds the tree from the layout
 * and passes the root to bind. bind checks the six children in a fixed order and returns a holder
 * only if all are present; otherwise it throws an exception naming the first absent id. The root
 * must be a LinearLayout.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

public final class ActivityPhotoEditProjectionConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final RadioGroup layoutDeviceList;

  @NonNull
  public final TextView tvToSetting;

  @NonNull
  public final TextView tvWifiInfo;

  @NonNull
  public final ProgressBar viewProgress;

  private ActivityPhotoEditProjectionConnectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnClose, @NonNull ImageButton btnRefresh,
      @NonNull RadioGroup layoutDeviceList, @NonNull TextView tvToSetting,
      @NonNull TextView tvWifiInfo, @NonNull ProgressBar viewProgress) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRefresh = btnRefresh;
    this.layoutDeviceList = layoutDeviceList;
    this.tvToSetting = tvToSetting;
    this.tvWifiInfo = tvWifiInfo;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoEditProjectionConnectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back unattached and with default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoEditProjectionConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. The parent, when given, only shapes layout params until addView
    // below attaches the root, and that addView requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_photo_edit_projection_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoEditProjectionConnectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Each step assigns id before searching, so a break always leaves id set to the view just
      // looked for.
      id = R.id.btn_close;
      ImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      ImageButton btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      // layout_device_list must resolve to a RadioGroup, since findViewById's generic result is
      // assigned to that type. A view of another class under this id fails with ClassCastException
      // rather than taking the missing-id path.
      id = R.id.layout_device_list;
      RadioGroup layoutDeviceList = rootView.findViewById(id);
      if (layoutDeviceList == null) {
        break missingId;
      }

      id = R.id.tv_to_setting;
      TextView tvToSetting = rootView.findViewById(id);
      if (tvToSetting == null) {
        break missingId;
      }

      id = R.id.tv_wifi_info;
      TextView tvWifiInfo = rootView.findViewById(id);
      if (tvWifiInfo == null) {
        break missingId;
      }

      // The progress bar is checked last. If it alone is missing, all earlier lookups have already
      // succeeded and the error names view_progress.
      id = R.id.view_progress;
      ProgressBar viewProgress = rootView.findViewById(id);
      if (viewProgress == null) {
        break missingId;
      }

      // Constructed only after all six lookups are non-null. The cast rejects a root that is not a
      // LinearLayout.
      return new ActivityPhotoEditProjectionConnectBinding((LinearLayout) rootView, btnClose,
          btnRefresh, layoutDeviceList, tvToSetting, tvWifiInfo, viewProgress);
    }
    // Turns the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
