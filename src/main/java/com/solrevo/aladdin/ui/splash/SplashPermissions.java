/*
 * Decides, for the splash activity, whether to play the logo, explain, or ask for location access,
 * and routes the system's answer back. requestLocation checks the two location permissions. If
 * they are held, it plays the animation; if a rationale is needed, it shows the explanation
 * dialog; otherwise it sends the system request with code 0. handlePermissionResult reacts to that
 * code alone. It plays the animation on a grant, and on a denial it picks between the denied and
 * never-ask-again dialogs by whether a rationale would still be shown.
 */
package com.solrevo.aladdin.ui.splash;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;
import permissions.dispatcher.PermissionRequest;

/**
 * 权限静态类
 * 请求前会先检测是否有权限，有就跳过，没有就申请
 */
final class SplashPermissions {

    /**
     * Checked, requested and explained together as one group.
     */
    private static final String[] LOCATION_PERMISSIONS = {
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
    };

    static void requestLocation(SplashActivity activity){
        if (PermissionUtils.hasSelfPermissions(activity, LOCATION_PERMISSIONS)) {
            activity.playLogoAnimation();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSIONS)){
            // 第一次请求权限时，用户如果拒绝，下一次请求shouldShowRequestPermissionRationale()返回true
            //向用户解释为什么需要这个权限
            activity.showRationale(new SplashPermissions.LocationPermissionRequest(activity));
        }else {
            // 申请权限，这是一个异步的过程，权限申请结果在onRequestPermissionsResult中回调
            ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, 0);
        }
    }

    static void handlePermissionResult(SplashActivity activity, int requestCode, int[] grantResults) {

        // 0 matches the request code used in requestLocation; results with any other code are
        // ignored here.
        if (requestCode == 0) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                // 有权限
                activity.playLogoAnimation();
            }
            // 拒绝后不再提示
            else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSIONS)) {
                // After a denial, a false rationale check means the system prompt will not appear
                // again.
                activity.showNeverAskAgainDialog();
            } else {
                // 拒绝
                activity.showDeniedDialog();
            }
        }
    }

    private static final class LocationPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending request does not keep a finished activity from being collected.
         */
        private final WeakReference<SplashActivity> weakTarget;

        private LocationPermissionRequest(SplashActivity activity) {
            this.weakTarget = new WeakReference<>(activity);
        }

    }
}
