/*
 * Starts a version check. It makes sure the APK download directory exists, then gives the library
 * a GET request to the server's version endpoint. The same call registers the custom dialog
 * activity and the service that parses the response.
 */
package com.solrevo.aladdin.util.update;

import android.app.Activity;
import android.os.Environment;

import com.allenliu.versionchecklib.core.AllenChecker;
import com.allenliu.versionchecklib.core.VersionParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.solrevo.aladdin.api.ApiClient;

import java.io.File;

public class UpdateManager {
    /**
     * The path is computed once, when the class loads, under the root of external storage.
     */
    public static final String APK_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/95128/apk";
    private Activity activity;

    public UpdateManager(Activity activity){
        this.activity = activity;
    }

    public void startUpdate(){
        File dir = new File(APK_DIR);
        if(!dir.exists()){
            // mkdirs also creates any missing parent directories before the library writes the APK
            // here.
            dir.mkdirs();
        }
        String checkURL = ApiClient.getBaseUrl() + "util/version";

        VersionParams.Builder versionBuilder = new VersionParams.Builder()
                .setRequestUrl(checkURL)
                .setDownloadAPKPath(APK_DIR)
                .setRequestMethod(HttpRequestMethod.GET)
                .setCustomDownloadActivityClass(UpdateCustomDialogActivity.class)//自定义对话框
                .setForceRedownload(true)
                .setShowDownloadingDialog(true)
                .setService(UpdateService.class);
        // The activity passed to the constructor serves as the context for the whole check.
        AllenChecker.startVersionCheck(activity, versionBuilder.build());
    }
}
