/*
 * Guards WorkActivity.saveBitmap behind the two external storage permissions. It saves at once
 * when both are held; otherwise it requests them with code 3. From the result callback it saves
 * only if verifyPermissions accepts the grant results, and results with any other request code are
 * ignored.
 */
package com.yc.photomall.function.mine.work.view;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class WorkPermissDispatcher {
    /**
     * Matched in onRequestPermissionsResult to recognize this request's results.
     */
    private static final int REQUEST_SAVEBITMAP = 3;

    private static final String[] PERMISSION_SAVEBITMAP = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE
            ,Manifest.permission.READ_EXTERNAL_STORAGE};

    private WorkPermissDispatcher() {
    }

    static void saveBitmapWithPermissionCheck(WorkActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SAVEBITMAP)) {
            target.saveBitmap();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SAVEBITMAP, REQUEST_SAVEBITMAP);
        }
    }

    static void onRequestPermissionsResult(WorkActivity target, int requestCode, int[] grantResults) {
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
