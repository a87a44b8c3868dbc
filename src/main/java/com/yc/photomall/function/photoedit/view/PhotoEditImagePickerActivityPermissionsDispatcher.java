/*
 * Gates fetchImage on the read-storage permission: it calls through at once when the permission is
 * held, otherwise requests it with code 2 and calls fetchImage later only if the result grants it.
 */
package com.yc.photomall.function.photoedit.view;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PhotoEditImagePickerActivityPermissionsDispatcher {
    /**
     * Must stay distinct from other request codes the activity uses, since results are matched on
     * it alone.
     */
    private static final int REQUEST_FETCHIMAGE = 2;

    private static final String[] PERMISSION_FETCHIMAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};

    private PhotoEditImagePickerActivityPermissionsDispatcher() {
    }

    static void fetchImageWithPermissionCheck(@NonNull PhotoEditImagePickerActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_FETCHIMAGE)) {
            target.fetchImage();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_FETCHIMAGE, REQUEST_FETCHIMAGE);
        }
    }

    static void onRequestPermissionsResult(@NonNull PhotoEditImagePickerActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_FETCHIMAGE:
                // A denial, or any other request code, does nothing: no retry and no message.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.fetchImage();
                }
                break;
            default:
                break;
        }
    }
}
