/*
 * Makes ExampleActivity.camera run only once the camera permission is held. It checks the
 * permission at call time; if it is missing, it requests it and acts on the result later. A denied
 * request does nothing further.
 */
package com.yc.photomall.function.example.view;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

@SuppressWarnings({"unused", "ConstantConditions"})
final class ExampleActivityPermissionsDispatcher {
    // Links the request made in cameraWithPermissionCheck to the code checked in
    // onRequestPermissionsResult.
    private static final int REQUEST_CAMERA = 0;

    private static final String[] PERMISSION_CAMERA = new String[]{Manifest.permission.CAMERA};

    private ExampleActivityPermissionsDispatcher() {
    }

    static void cameraWithPermissionCheck(@NonNull ExampleActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CAMERA)) {
            target.camera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CAMERA, REQUEST_CAMERA);
        }
    }

    static void onRequestPermissionsResult(@NonNull ExampleActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.camera();
                }
                break;
            // Results for other request codes are ignored.
            default:
                break;
        }
    }
}
