/*
 * Gates PhotoEditProjectionConnectActivity.getConnectWifiSsid behind fine and coarse location. The
 * check method reads the SSID at once when both are held, and otherwise requests them under
 * request code 4. The result method reads it only when that code returns with grants accepted by
 * verifyPermissions, and ignores denials and other codes.
 */
package com.yc.photomall.function.photoedit.view;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PhotoEditProjectionConnectActivityPermissionsDispatcher {

  /**
   * Request code matched in onRequestPermissionsResult; it differs from the save dispatcher's code
   * 3.
   */
  private static final int REQUEST_GETCONNECTWIFISSID = 4;

  /**
   * Fine and coarse location are checked and requested together as one array.
   */
  private static final String[] PERMISSION_GETCONNECTWIFISSID = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private PhotoEditProjectionConnectActivityPermissionsDispatcher() {
  }

  static void getConnectWifiSsidWithPermissionCheck(PhotoEditProjectionConnectActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETCONNECTWIFISSID)) {
      target.getConnectWifiSsid();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_GETCONNECTWIFISSID, REQUEST_GETCONNECTWIFISSID);
    }
  }

  static void onRequestPermissionsResult(PhotoEditProjectionConnectActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETCONNECTWIFISSID:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.getConnectWifiSsid();
      }
      break;
      default:
      break;
    }
  }
}
