/*
 * Sets up process-wide state once when the app starts, before any screen or request runs.
 */
package com.solrevo.aladdin;

import android.app.Application;

import com.solrevo.aladdin.util.AppContext;
import com.solrevo.aladdin.util.AppManager;

/**
 * The app's Application class: it makes the application context known to the util classes, and
 * the open screens to AppManager.
 */
public class AladdinApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // This comes first because ApiClient.getBaseUrl reads its default address through
        // AppContext.getContext().
        AppContext.init(this);
        registerActivityLifecycleCallbacks(AppManager.getInstance());
    }
}
