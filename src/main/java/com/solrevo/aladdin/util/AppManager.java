/*
 * Tracks every activity from creation to destruction in a list through the lifecycle callbacks, so
 * finishAllActivities can close them all and exitApp can then end the process. Only the created
 * and destroyed callbacks do anything.
 */
package com.solrevo.aladdin.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * Knows the app's open screens (the Application registers it for their lifecycle), so that it can
 * close them all and end the app.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {
    /**
     * One eagerly created instance; the private constructor keeps it the only one.
     */
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    public void finishAllActivities() {
        // Loops over a copy, since onActivityDestroyed removes entries from the list.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /** Ends the process; its callers have finished the screens first (finishAllActivities). */
    public void exitApp(Context context) {
        // Kills this process at once, so no further lifecycle callbacks run.
        Process.killProcess(Process.myPid());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
