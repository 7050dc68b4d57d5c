/*
 * Sends the app's log lines to Android's log at debug level under the given tag.
 */
package com.solrevo.aladdin.util;

import android.util.Log;

/**
 * The app's debug log.
 */
public class LogUtils {
    private LogUtils() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
