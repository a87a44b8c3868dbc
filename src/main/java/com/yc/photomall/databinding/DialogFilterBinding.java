/*
 * Holds typed references to the views of the dialog_filter layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its top view to
 * bind. bind resolves all nineteen child IDs in a fixed order and passes them, with the top view,
 * to the private constructor. bind can also be called directly on a view already inflated from the
 * same layout. Every field is final, so the object is a fixed snapshot of one view tree and must
 * be rebuilt if that tree is replaced.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class DialogFilterBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, returned by getRoot; the trailing underscore keeps it apart
   * from the public rootView field, which is a RelativeLayout child found by its own ID.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MediumBoldTextView btnOk;

  @NonNull
  public final MediumBoldTextView btnReset;

  @NonNull
  public final TableRow btnRow;

  @NonNull
  public final TagFlowLayout flowlayoutCameraTime;

  @NonNull
  public final TagFlowLayout flowlayoutPicType;

  @NonNull
  public final TagFlowLayout flowlayoutPictureFormat;

  @NonNull
  public final TagFlowLayout flowlayoutUploadTime;

  /**
   * Despite its name, this is not the binding's root but the descendant with ID root_view; use
   * getRoot for the top LinearLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TableRow rowShootDiy;

  @NonNull
  public final TableRow rowUploadDiy;

  @NonNull
  public final MediumBoldTextView tvPicType;

  @NonNull
  public final MediumBoldTextView tvRaw;

  @NonNull
  public final MediumBoldTextView tvShoot;

  @NonNull
  public final MediumBoldTextView tvStartCameraTime;

  @NonNull
  public final MediumBoldTextView tvStartUploadTime;

  @NonNull
  public final MediumBoldTextView tvStopCameraTime;

  @NonNull
  public final MediumBoldTextView tvStopUploadTime;

  @NonNull
  public final MediumBoldTextView tvUploadTime;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so each argument is
   * non-null as annotated.
   */
  private DialogFilterBinding(@NonNull LinearLayout rootView_, @NonNull ImageView btnClose,
      @NonNull MediumBoldTextView btnOk, @NonNull MediumBoldTextView btnReset,
      @NonNull TableRow btnRow, @NonNull TagFlowLayout flowlayoutCameraTime,
      @NonNull TagFlowLayout flowlayoutPicType, @NonNull TagFlowLayout flowlayoutPictureFormat,
      @NonNull TagFlowLayout flowlayoutUploadTime, @NonNull RelativeLayout rootView,
      @NonNull TableRow rowShootDiy, @NonNull TableRow rowUploadDiy,
      @NonNull MediumBoldTextView tvPicType, @NonNull MediumBoldTextView tvRaw,
      @NonNull MediumBoldTextView tvShoot, @NonNull MediumBoldTextView tvStartCameraTime,
      @NonNull MediumBoldTextView tvStartUploadTime, @NonNull MediumBoldTextView tvStopCameraTime,
      @NonNull MediumBoldTextView tvStopUploadTime, @NonNull MediumBoldTextView tvUploadTime) {
    this.rootView_ = rootView_;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.btnReset = btnReset;
    this.btnRow = btnRow;
    this.flowlayoutCameraTime = flowlayoutCameraTime;
    this.flowlayoutPicType = flowlayoutPicType;
    this.flowlayoutPictureFormat = flowlayoutPictureFormat;
    this.flowlayoutUploadTime = flowlayoutUploadTime;
    this.rootView = rootView;
    this.rowShootDiy = rowShootDiy;
    this.rowUploadDiy = rowUploadDiy;
    this.tvPicType = tvPicType;
    this.tvRaw = tvRaw;
    this.tvShoot = tvShoot;
    this.tvStartCameraTime = tvStartCameraTime;
    this.tvStartUploadTime = tvStartUploadTime;
    this.tvStopCameraTime = tvStopCameraTime;
    this.tvStopUploadTime = tvStopUploadTime;
    this.tvUploadTime = tvUploadTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view passed to bind, so with attachToParent true it is the same view that
    // was added to the parent.
    return rootView_;
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters have no parent type to be resolved
    // against and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for that
    // parent type while keeping attachment a separate step; when attachToParent is true, parent
    // must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child surfaces as an exception after the view has
    // already been attached.
    return bind(root);
  }

  @NonNull
  public static DialogFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step stores the ID in id before its lookup, so when a break fires, id names the view
    // that failed; e.g. a layout lacking btn_reset passes btn_close and btn_ok, then breaks with
    // id equal to R.id.btn_reset, and none of the later IDs are checked.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MediumBoldTextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      MediumBoldTextView btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_row;
      TableRow btnRow = rootView.findViewById(id);
      if (btnRow == null) {
        break missingId;
      }

      id = R.id.flowlayout_camera_time;
      TagFlowLayout flowlayoutCameraTime = rootView.findViewById(id);
      if (flowlayoutCameraTime == null) {
        break missingId;
      }

      id = R.id.flowlayout_pic_type;
      TagFlowLayout flowlayoutPicType = rootView.findViewById(id);
      if (flowlayoutPicType == null) {
        break missingId;
      }

      id = R.id.flowlayout_picture_format;
      TagFlowLayout flowlayoutPictureFormat = rootView.findViewById(id);
      if (flowlayoutPictureFormat == null) {
        break missingId;
      }

      id = R.id.flowlayout_upload_time;
      TagFlowLayout flowlayoutUploadTime = rootView.findViewById(id);
      if (flowlayoutUploadTime == null) {
        break missingId;
      }

      // The local is named rootView0 because the parameter already uses rootView.
      id = R.id.root_view;
      RelativeLayout rootView0 = rootView.findViewById(id);
      if (rootView0 == null) {
        break missingId;
      }

      id = R.id.row_shoot_diy;
      TableRow rowShootDiy = rootView.findViewById(id);
      if (rowShootDiy == null) {
        break missingId;
      }

      id = R.id.row_upload_diy;
      TableRow rowUploadDiy = rootView.findViewById(id);
      if (rowUploadDiy == null) {
        break missingId;
      }

      id = R.id.tv_pic_type;
      MediumBoldTextView tvPicType = rootView.findViewById(id);
      if (tvPicType == null) {
        break missingId;
      }

      id = R.id.tv_raw;
      MediumBoldTextView tvRaw = rootView.findViewById(id);
      if (tvRaw == null) {
        break missingId;
      }

      id = R.id.tv_shoot;
      MediumBoldTextView tvShoot = rootView.findViewById(id);
      if (tvShoot == null) {
        break missingId;
      }

      id = R.id.tv_start_camera_time;
      MediumBoldTextView tvStartCameraTime = rootView.findViewById(id);
      if (tvStartCameraTime == null) {
        break missingId;
      }

      id = R.id.tv_start_upload_time;
      MediumBoldTextView tvStartUploadTime = rootView.findViewById(id);
      if (tvStartUploadTime == null) {
        break missingId;
      }

      id = R.id.tv_stop_camera_time;
      MediumBoldTextView tvStopCameraTime = rootView.findViewById(id);
      if (tvStopCameraTime == null) {
        break missingId;
      }

      id = R.id.tv_stop_upload_time;
      MediumBoldTextView tvStopUploadTime = rootView.findViewById(id);
      if (tvStopUploadTime == null) {
        break missingId;
      }

      id = R.id.tv_upload_time;
      MediumBoldTextView tvUploadTime = rootView.findViewById(id);
      if (tvUploadTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view passed in is a LinearLayout, so bind
      // expects the top view of this layout, not one of its children.
      return new DialogFilterBinding((LinearLayout) rootView, btnClose, btnOk, btnReset, btnRow,
          flowlayoutCameraTime, flowlayoutPicType, flowlayoutPictureFormat, flowlayoutUploadTime,
          rootView0, rowShootDiy, rowUploadDiy, tvPicType, tvRaw, tvShoot, tvStartCameraTime,
          tvStartUploadTime, tvStopCameraTime, tvStopUploadTime, tvUploadTime);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
