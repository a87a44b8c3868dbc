/*
 * Gates LocalPicActivity.fetchImage behind READ_EXTERNAL_STORAGE. It calls fetchImage at once when
 * the permission is held, otherwise requests it with code 1 and calls fetchImage from the result
 * only if the grants verify.
 */
package com.yc.photomall.function.mine.picmanager.view;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LocalPicActivityPermissionsDispatcher {
  private static final int REQUEST_FETCHIMAGE = 1;

  private static final String[] PERMISSION_FETCHIMAGE = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  private LocalPicActivityPermissionsDispatcher() {
  }

  static void fetchImageWithPermissionCheck(LocalPicActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_FETCHIMAGE)) {
      target.fetchImage();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_FETCHIMAGE, REQUEST_FETCHIMAGE);
    }
  }

  static void onRequestPermissionsResult(LocalPicActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_FETCHIMAGE:
      // A denial, or any other request code, does nothing and leaves the image list unloaded.
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.fetchImage();
      }
      break;
      default:
      break;
    }
  }
}
