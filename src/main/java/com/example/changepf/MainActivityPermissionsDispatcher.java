/*
 * Handles runtime permissions for MainActivity. getpessionWithPermissionCheck calls getpession
 * right away when camera and storage-write permissions are both held; otherwise it requests them
 * under code 0. onRequestPermissionsResult matches that code and calls getpession only when every
 * result is granted. Denial or any other code does nothing.
 */
package com.example.changepf;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
    private static final int REQUEST_GETPESSION = 0;

    private static final String[] PERMISSION_GETPESSION = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private MainActivityPermissionsDispatcher() {
    }

    static void getpessionWithPermissionCheck(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPESSION)) {
            target.getpession();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_GETPESSION, REQUEST_GETPESSION);
        }
    }

    static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GETPESSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getpession();
                }
                break;
            default:
                break;
        }
    }
}
