/*
 * Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), which is not served: an app
 * update check. Only the members that the app calls, under the names that it calls them by.
 * This one: the user confirmed the update.
 */
package com.allenliu.versionchecklib.callback;

public interface CommitClickListener {
    void onCommitClick();
}
