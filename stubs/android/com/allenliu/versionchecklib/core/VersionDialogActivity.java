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

import com.allenliu.versionchecklib.a.a_2;
import com.allenliu.versionchecklib.a.b_2;
import com.allenliu.versionchecklib.a.c_2;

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

public abstract class VersionDialogActivity extends Activity {
    private final Handler main = new Handler(Looper.getMainLooper());
    private VersionParams params;
    private String downloadUrl;
    private a_2 downloadListener;
    private b_2 commitListener;
    private c_2 dismissListener;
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
            a(downloadUrl, getIntent().getStringExtra("title"), getIntent().getStringExtra("updateMsg"));
        }
    }

    public void a(a_2 listener) {
        downloadListener = listener;
    }

    public void a(b_2 listener) {
        commitListener = listener;
    }

    public void a(c_2 listener) {
        dismissListener = listener;
    }

    /** Shows the release; its confirm button calls k(). */
    public abstract void a(String downloadUrl, String title, String content);

    /** Shows that the download failed; its retry button calls k(). */
    public abstract void j();

    /** The user confirmed: downloads the file into the params' folder. */
    public void k() {
        if (commitListener != null) {
            commitListener.b();
        }
        final File file = new File(params.apkPath, Uri.parse(downloadUrl).getLastPathSegment());
        if (file.exists() && !params.forceRedownload) {
            downloaded(file);
            return;
        }
        if (downloadListener != null) {
            downloadListener.a();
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
    public void c(int progress) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            loadingDialog.setMax(100);
            loadingDialog.setMessage("正在下载...");
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (dismissListener != null) {
                        dismissListener.a(dialog);
                    }
                }
            });
        }
        loadingDialog.setProgress(progress);
        loadingDialog.show();
    }

    private void progress(int percent) {
        if (params.showDownloadingDialog) {
            c(percent);
        }
        if (downloadListener != null) {
            downloadListener.a(percent);
        }
    }

    private void downloaded(File file) {
        closeLoadingDialog();
        if (downloadListener != null) {
            downloadListener.a(file);
        }
        finish();
    }

    private void failed() {
        closeLoadingDialog();
        if (downloadListener != null) {
            downloadListener.d();
        }
        j();
    }

    private void closeLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
