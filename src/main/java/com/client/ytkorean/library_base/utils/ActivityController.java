/*
 * Keeps a weak reference to the most recently created or resumed activity, updated by lifecycle
 * callbacks installed once on the Application. Because the reference is weak, a finished activity
 * can be collected even if nothing clears it, and getCurrentActivity then returns null.
 */
package com.client.ytkorean.library_base.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Tracks the activity in the foreground; register(app) installs the lifecycle callbacks.
 */
public class ActivityController {
    public static WeakReference<Activity> current = new WeakReference<>(null);
    public static boolean registered;

    /**
     * The flag means repeated calls install no second set of callbacks. Until register runs,
     * getCurrentActivity returns null.
     */
    public static synchronized void register(Application application) {
        if (registered) {
            return;
        }
        registered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Also set on create, so an activity can be reached before its first resume.
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                current = new WeakReference<>(activity);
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

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only when the destroyed activity is the tracked one. If an older
                // activity is destroyed after a newer one has resumed, the newer reference stays
                // in place.
                if (current.get() == activity) {
                    current = new WeakReference<>(null);
                }
            }
        });
    }

    /** The resumed (or last created) activity, or null. */
    public static Activity getCurrentActivity() {
        return current.get();
    }
}
