/*
 * Holds one application Context in a static field for code that has no Context of its own; init
 * must run before getContext, which otherwise returns null.
 */
package com.solrevo.aladdin.util;

import android.content.Context;

/**
 * The application context, set by the Application class when the app starts.
 */
public class AppContext {
    private static Context context;

    private AppContext() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
