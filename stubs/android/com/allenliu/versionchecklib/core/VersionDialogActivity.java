/*
 * Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), which is not served: an app
 * update check. Only the members that the app calls, under the names that it calls them by.
 * This one: the screen of the dialogs, which the app's subclass draws. Confirmed, it downloads
 * the file with OkHttp and reports the progress, the file or the failure.
 */
package com.allenliu.versionchecklib.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.callback.CommitClickListener;
import com.allenliu.versionchecklib.callback.DialogDismissListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Extras put by AVersionService.showVersionDialog are read in onCreate, and only a fresh creation
 * (no saved state) calls the subclass's showVersionDialog. dealAPK reuses an existing file unless
 * forceRedownload is set; otherwise it downloads on OkHttp's thread and posts each progress step,
 * success or failure to the main looper. Success there finishes the activity, and failure shows
 * the subclass's fail dialog.
 */
public abstract class VersionDialogActivity extends Activity {
    private final Handler main = new Handler(Looper.getMainLooper());
    private VersionParams params;
    private String downloadUrl;
    private APKDownloadListener downloadListener;
    private CommitClickListener commitListener;
    private DialogDismissListener dismissListener;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        params = (VersionParams) getIntent().getSerializableExtra(VersionParams.KEY);
        downloadUrl = getIntent().getStringExtra("downloadUrl");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showVersionDialog(downloadUrl, getIntent().getStringExtra("title"), getIntent().getStringExtra("updateMsg"));
        }
    }

    public void setApkDownloadListener(APKDownloadListener listener) {
        downloadListener = listener;
    }

    public void setCommitClickListener(CommitClickListener listener) {
        commitListener = listener;
    }

    public void setDialogDismissListener(DialogDismissListener listener) {
        dismissListener = listener;
    }

    /** Shows the release; its confirm button calls dealAPK(). */
    public abstract void showVersionDialog(String downloadUrl, String title, String updateMsg);

    /** Shows that the download failed; its retry button calls dealAPK(). */
    public abstract void showFailDialog();

    /** The user confirmed: downloads the file into the params' folder. */
    public void dealAPK() {
        if (commitListener != null) {
            commitListener.onCommitClick();
        }
        final File file = new File(params.apkPath, Uri.parse(downloadUrl).getLastPathSegment());
        if (file.exists() && !params.forceRedownload) {
            downloaded(file);
            return;
        }
        if (downloadListener != null) {
            downloadListener.onDownloadStart();
        }
        progress(0);
        new OkHttpClient().newCall(new Request.Builder().url(downloadUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        failed();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long length = response.body().contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        final int percent = length > 0 ? (int) (done * 100 / length) : 0;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                progress(percent);
                            }
                        });
                    }
                } catch (IOException e) {
                    file.delete();
                    onFailure(call, e);
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        downloaded(file);
                    }
                });
            }
        });
    }

    /** Shows the download's progress in percent; closing that dialog tells the dismiss listener. */
    public void showLoadingDialog(int progress) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            loadingDialog.setMax(100);
            loadingDialog.setMessage("正在下载...");
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (dismissListener != null) {
                        dismissListener.dialogDismiss(dialog);
                    }
                }
            });
        }
        loadingDialog.setProgress(progress);
        loadingDialog.show();
    }

    private void progress(int percent) {
        if (params.showDownloadingDialog) {
            showLoadingDialog(percent);
        }
        if (downloadListener != null) {
            downloadListener.onDownloading(percent);
        }
    }

    private void downloaded(File file) {
        closeLoadingDialog();
        if (downloadListener != null) {
            downloadListener.onDownloadSuccess(file);
        }
        finish();
    }

    private void failed() {
        closeLoadingDialog();
        if (downloadListener != null) {
            downloadListener.onDownloadFail();
        }
        showFailDialog();
    }

    private void closeLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
