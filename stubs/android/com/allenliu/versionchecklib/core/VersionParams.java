/*
 * Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), which is not served: an app
 * update check. Only the members that the app calls, under the names that it calls them by.
 * This one: what a check is told.
 */
package com.allenliu.versionchecklib.core;

import com.allenliu.versionchecklib.core.http.HttpRequestMethod;

import java.io.Serializable;

public class VersionParams implements Serializable {
    static final String KEY = "versionParams";
    String requestUrl;
    HttpRequestMethod method = HttpRequestMethod.GET;
    String apkPath;
    Class<? extends VersionDialogActivity> dialogActivity;
    Class<? extends AVersionService> service;
    boolean forceRedownload;
    boolean showDownloadingDialog;

    public static class Builder {
        private final VersionParams params = new VersionParams();

        /** The address of the version request. */
        public Builder setRequestUrl(String requestUrl) {
            params.requestUrl = requestUrl;
            return this;
        }

        /** The folder that the file is downloaded to. */
        public Builder setDownloadAPKPath(String apkPath) {
            params.apkPath = apkPath;
            return this;
        }

        public Builder setRequestMethod(HttpRequestMethod method) {
            params.method = method;
            return this;
        }

        /** The screen that shows the dialogs. */
        public Builder setCustomDownloadActivityClass(Class<? extends VersionDialogActivity> dialogActivity) {
            params.dialogActivity = dialogActivity;
            return this;
        }

        /** The service that requests the version and reads the answer. */
        public Builder setService(Class<? extends AVersionService> service) {
            params.service = service;
            return this;
        }

        /** Downloads the file again even when the folder has it. */
        public Builder setForceRedownload(boolean forceRedownload) {
            params.forceRedownload = forceRedownload;
            return this;
        }

        /** Shows the download's progress in a dialog. */
        public Builder setShowDownloadingDialog(boolean showDownloadingDialog) {
            params.showDownloadingDialog = showDownloadingDialog;
            return this;
        }

        public VersionParams build() {
            return params;
        }
    }
}
