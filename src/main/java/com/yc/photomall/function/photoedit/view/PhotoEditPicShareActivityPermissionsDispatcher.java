/*
 * Gates PhotoEditPicShareActivity.saveBitmap behind the two storage permissions. The check method
 * saves at once when they are held, and otherwise asks for them under request code 3. The result
 * method saves only when that code comes back with grants that verifyPermissions accepts, so a
 * denial or any other request code does nothing.
 */
package com.yc.photomall.function.photoedit.view;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PhotoEditPicShareActivityPermissionsDispatcher {

  /**
   * Request code that ties the permission request to its result; onRequestPermissionsResult acts
   * on this value alone.
   */
  private static final int REQUEST_SAVEBITMAP = 3;

  /**
   * Both write and read external storage are checked and requested together as one array.
   */
  private static final String[] PERMISSION_SAVEBITMAP = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private PhotoEditPicShareActivityPermissionsDispatcher() {
  }

  static void saveBitmapWithPermissionCheck(PhotoEditPicShareActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SAVEBITMAP)) {
      target.saveBitmap();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SAVEBITMAP, REQUEST_SAVEBITMAP);
    }
  }

  static void onRequestPermissionsResult(PhotoEditPicShareActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SAVEBITMAP:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.saveBitmap();
      }
      break;
      default:
      break;
    }
  }
}
