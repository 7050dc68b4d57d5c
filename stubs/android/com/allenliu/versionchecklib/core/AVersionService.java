/*
 * Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), which is not served: an app
 * update check. Only the members that the app calls, under the names that it calls them by.
 * This one: the service that requests the version (with OkHttp), hands the answer to the app's
 * subclass, and opens the dialog screen when the subclass asks.
 */
package com.allenliu.versionchecklib.core;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class AVersionService extends Service {
    private VersionParams params;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        params = (VersionParams) intent.getSerializableExtra(VersionParams.KEY);
        final Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(params.requestUrl).method(params.method.name(), null).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w("AVersionService", "version request failed: " + e);
                stopSelf();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body().string();
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        onResponses(AVersionService.this, body);
                        stopSelf();
                    }
                });
            }
        });
        return START_NOT_STICKY;
    }

    /** The answer to the version request. */
    public abstract void onResponses(AVersionService service, String response);

    /** Opens the dialog screen for the release at downloadUrl. */
    public void showVersionDialog(String downloadUrl, String title, String updateMsg) {
        startActivity(new Intent(this, params.dialogActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(VersionParams.KEY, params).putExtra("downloadUrl", downloadUrl)
                .putExtra("title", title).putExtra("updateMsg", updateMsg));
    }
}
