/*
 * Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), which is not served: an app
 * update check. Only the members that the app calls, under the names that it calls them by.
 * This one: the method of the version request.
 */
package com.allenliu.versionchecklib.core.http;

public enum HttpRequestMethod {
    /**
     * Only GET here; the library also offers POST and POSTJSON.
     */
    GET
}
