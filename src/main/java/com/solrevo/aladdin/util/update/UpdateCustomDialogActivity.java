/*
 * Replaces the version-check library's own prompts with MaterialDialog popups for the update offer
 * and for a retry after a failed download, and records the user's choice in the "checkVersion"
 * preference. onCreate registers this activity as its own download, commit and dismiss listener,
 * so the base class calls back into it. Accepting either popup passes control to the base class's
 * dealAPK to download. Cancelling stores 1 and closes the screen, and a successful download resets
 * the preference to 0. Any dismissal the library reports finishes every activity and exits the
 * app.
 */
package com.solrevo.aladdin.util.update;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.callback.CommitClickListener;
import com.allenliu.versionchecklib.callback.DialogDismissListener;
import com.allenliu.versionchecklib.core.VersionDialogActivity;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.util.AppManager;
import com.solrevo.aladdin.util.LogUtils;
import com.solrevo.aladdin.util.PreferenceHelper;

import java.io.File;

public class UpdateCustomDialogActivity extends VersionDialogActivity implements APKDownloadListener, CommitClickListener, DialogDismissListener {

    public static int maxRetries = 3;
    public static boolean autoRetry = false;
    public static boolean forceUpdate;

    private MaterialDialog updateDialog;
    private MaterialDialog retryDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, right after the base onCreate, routes all three kinds of library
        // callback to this same instance.
        setApkDownloadListener(this);
        setCommitClickListener(this);
        setDialogDismissListener(this);

    }

    @Override
    public void onDownloadSuccess(File file) {
        LogUtils.log("CustomVersionDialogActi", "文件下载成功回调");
        // Setting 0 after a successful download puts UpdateService back in the normal mode, where
        // it prompts only when the server version differs from the installed one.
        PreferenceHelper.put("checkVersion", 0);
    }

    @Override
    public void onCommitClick() {
        LogUtils.log("CustomVersionDialogActi", "确认按钮点击回调");
    }

    @Override
    public void onDownloadFail() {

    }

    @Override
    public void onDownloadStart() {

    }

    @Override
    public void onDownloading(int progress) {

    }

    @Override
    public void showLoadingDialog(int progress) {
        super.showLoadingDialog(progress);
    }

    @Override
    public void showVersionDialog(String updateurl, String title, String content) {
        // The dialog is built once and reused, so a later call with a different title or content
        // still shows the text from the first call.
        if (updateDialog == null) {
            updateDialog = new MaterialDialog.Builder(this)
                    .title(title)
                    .cancelable(false)
                    .titleColor(ContextCompat.getColor(this, R.color.materialdialog_title))
                    .content(content)
                    .contentColor(ContextCompat.getColor(this, R.color.materialdialog_content))
                    .positiveText("立刻升级")
                    .positiveColor(ContextCompat.getColor(this, R.color.materialdialog_ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The qualified super call runs the base activity's dealAPK from
                            // inside the anonymous callback.
                            UpdateCustomDialogActivity.super.dealAPK();
                        }
                    })
                    .negativeColor(ContextCompat.getColor(this, R.color.materialdialog_cancel))
                    .negativeText("取消")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Storing 1 makes UpdateService skip every prompt until something
                            // writes 0 or 2 back to this preference.
                            PreferenceHelper.put("checkVersion", 1);
                            UpdateCustomDialogActivity.this.finish();
                        }
                    })
                    .build();
        }

        updateDialog.show();
    }

    @Override
    public void showFailDialog() {
        // This dialog is built lazily like the update prompt, so repeated failures show the same
        // instance again.
        if (retryDialog == null) {
            retryDialog = new MaterialDialog.Builder(this)
                    .content("下载失败是否重试？")
                    .cancelable(false)
                    .contentColor(ContextCompat.getColor(this, R.color.materialdialog_content))
                    .positiveText("确认")
                    .positiveColor(ContextCompat.getColor(this, R.color.materialdialog_ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // A retry goes through the same base-class dealAPK path as the first
                            // download attempt.
                            UpdateCustomDialogActivity.super.dealAPK();
                        }
                    })
                    .negativeColor(ContextCompat.getColor(this, R.color.materialdialog_cancel))
                    .negativeText("取消")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Refusing a retry is recorded the same way as refusing the update, so
                            // later checks stay silent.
                            PreferenceHelper.put("checkVersion", 1);
                            UpdateCustomDialogActivity.this.finish();
                        }
                    })
                    .build();
        }
        retryDialog.show();
    }

    @Override
    public void dialogDismiss(DialogInterface dialog) {
        Log.e("CustomVersionDialogActi", "dialog dismiss 回调");
        // Finishing all activities before exitApp means that a dismissal closes the whole
        // application, not just this screen.
        AppManager.getInstance().finishAllActivities();
        AppManager.getInstance().exitApp(this);
    }
}
