/*
 * Opens the system's app details screen for this app, using the activity it was given both to read
 * the package name and to start the screen.
 */
package com.solrevo.aladdin.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens this app's page in the system settings, where a denied permission can be granted.
 */
public class AppSettingsHelper {
    private final Activity activity;

    public AppSettingsHelper(Activity activity) {
        this.activity = activity;
    }

    public void openAppSettings() {
        // The details screen expects a package: URI naming the package.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
