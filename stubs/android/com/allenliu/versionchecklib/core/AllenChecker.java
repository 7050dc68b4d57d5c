/*
 * Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), which is not served: an app
 * update check. Only the members that the app calls, under the names that it calls them by.
 * This one: starts a check.
 */
package com.allenliu.versionchecklib.core;

import android.content.Context;
import android.content.Intent;

public final class AllenChecker {
    private AllenChecker() {
    }

    /** Starts the params' service, which requests the version. */
    public static void startVersionCheck(Context context, VersionParams params) {
        context.startService(new Intent(context, params.service).putExtra(VersionParams.KEY, params));
    }
}
