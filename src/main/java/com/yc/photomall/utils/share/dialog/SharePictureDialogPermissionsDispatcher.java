/*
 * Gates SharePictureDialog.savePicture behind the storage write permission. When the permission is
 * already held, the save runs at once. Otherwise the file is parked in a static pending request
 * and a system prompt is raised. The dialog's onRequestPermissionsResult must forward the answer
 * here, so that request code 5 is matched and the save is replayed.
 */
package com.yc.photomall.utils.share.dialog;

import android.Manifest;

import androidx.annotation.NonNull;

import java.io.File;
import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class SharePictureDialogPermissionsDispatcher {
  private static final int REQUEST_SAVEPICTURE = 5;

  private static final String[] PERMISSION_SAVEPICTURE = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

  /**
   * Only one save can wait at a time; a second request made before the answer replaces the first.
   */
  private static GrantableRequest PENDING_SAVEPICTURE;

  private SharePictureDialogPermissionsDispatcher() {
  }

  static void savePictureWithPermissionCheck(@NonNull SharePictureDialog target, File file) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_SAVEPICTURE)) {
      target.savePicture(file);
    } else {
      // The pending request holds the dialog weakly, so a dialog closed while the prompt is open
      // can be collected, and the replay then does nothing.
      PENDING_SAVEPICTURE = new SharePictureDialogSavePicturePermissionRequest(target, file);
      target.requestPermissions(PERMISSION_SAVEPICTURE, REQUEST_SAVEPICTURE);
    }
  }

  static void onRequestPermissionsResult(@NonNull SharePictureDialog target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SAVEPICTURE:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_SAVEPICTURE != null) {
            PENDING_SAVEPICTURE.grant();
          }
        }
        // Cleared on both grant and denial, so a refused prompt drops the save with no message.
        PENDING_SAVEPICTURE = null;
        break;
      default:
        break;
    }
  }

  private static final class SharePictureDialogSavePicturePermissionRequest implements GrantableRequest {
    private final WeakReference<SharePictureDialog> weakTarget;

    private final File file;

    private SharePictureDialogSavePicturePermissionRequest(SharePictureDialog target, File file) {
      this.weakTarget = new WeakReference<>(target);
      this.file = file;
    }

    @Override
    public void proceed() {
      SharePictureDialog target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.requestPermissions(SharePictureDialogPermissionsDispatcher.PERMISSION_SAVEPICTURE, REQUEST_SAVEPICTURE);
    }

    @Override
    public void grant() {
      SharePictureDialog target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.savePicture(file);
    }

    @Override
    public void cancel() {

    }
  }
}
