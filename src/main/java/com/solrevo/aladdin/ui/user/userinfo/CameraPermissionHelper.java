/*
 * Runs the camera permission flow for UserInfoActivity. requestCameraPermission opens the camera
 * at once if permission is already granted, shows the rationale when the system says one is due,
 * and otherwise asks the system with REQUEST_CAMERA. The activity must forward its permission
 * result to handleRequestResult. That method ignores other request codes, opens the camera when
 * permission is granted, and tells a permanent denial apart from a plain one.
 */
package com.solrevo.aladdin.ui.user.userinfo;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * The camera permission for the portrait: asked before the camera opens, as SplashPermissions
 * does for location.
 */
final class CameraPermissionHelper {
    /**
     * Sent with the request and checked in handleRequestResult, so results for other requests are
     * ignored.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};

    /**
     * Static helpers only; no instances.
     */
    private CameraPermissionHelper() {
    }

    /** Granted: opens the camera; denied before: explains; else asks the system. */
    static void requestCameraPermission(UserInfoActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
            activity.openCamera();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_PERMISSIONS)) {
            activity.showCameraRationale(new PermissionRequest() {
            });
        } else {
            ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, REQUEST_CAMERA);
        }
    }

    static void handleRequestResult(UserInfoActivity activity, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // Every requested permission must be granted for the camera to open.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            activity.openCamera();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_PERMISSIONS)) {
            activity.showCameraNeverAskAgain();
        } else {
            activity.showCameraDenied();
        }
    }
}
