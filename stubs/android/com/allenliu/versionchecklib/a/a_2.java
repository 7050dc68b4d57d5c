/*
 * Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), which is not served: an app
 * update check. Only the members that the app calls, under the names that it calls them by.
 * This one: what a download reports.
 */
package com.allenliu.versionchecklib.a;

import java.io.File;

public interface a_2 {
    /** The download starts. */
    void a();

    /** Percent downloaded. */
    void a(int progress);

    /** The file is downloaded. */
    void a(File file);

    /** The download failed. */
    void d();
}
