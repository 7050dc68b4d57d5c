package com.solrevo.aladdin;

import android.app.Application;

import com.solrevo.aladdin.util.AppContext;

/**
 * The app's Application class: it makes the application context known to the util classes.
 */
public class AladdinApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
    }
}
