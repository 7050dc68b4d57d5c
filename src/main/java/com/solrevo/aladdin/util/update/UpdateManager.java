package com.solrevo.aladdin.util.update;

import android.app.Activity;
import android.os.Environment;

import com.allenliu.versionchecklib.core.VersionParams;
import com.allenliu.versionchecklib.core.a.e;
import com.solrevo.aladdin.api.ApiClient;

import java.io.File;

public class UpdateManager {
    public static final String APK_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/95128/apk";
    private Activity activity;

    public UpdateManager(Activity activity){
        this.activity = activity;
    }

    public void startUpdate(){
        File dir = new File(APK_DIR);
        if(!dir.exists()){
            dir.mkdirs();
        }
        String checkURL = ApiClient.getBaseUrl() + "util/version";

        VersionParams.Builder versionBuilder = new VersionParams.Builder()
                .a(checkURL)
                .b(APK_DIR)
                .a(e.GET)
                .a(UpdateCustomDialogActivity.class)//自定义对话框
                .b(true)
                .a(true)
                .b(UpdateService.class);
        com.allenliu.versionchecklib.core.a_2.a(activity, versionBuilder.a());
    }
}
