/*
 * Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), which is not served: an app
 * update check. Only the members that the app calls, under the names that it calls them by.
 * This one: what a download reports.
 */
package com.allenliu.versionchecklib.callback;

import java.io.File;

public interface APKDownloadListener {
    /** The download starts. */
    void onDownloadStart();

    /** Percent downloaded. */
    void onDownloading(int progress);

    /** The file is downloaded. */
    void onDownloadSuccess(File file);

    /** The download failed. */
    void onDownloadFail();
}
