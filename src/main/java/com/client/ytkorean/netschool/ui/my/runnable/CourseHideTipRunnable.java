/*
 * Calls hideTip on a ClassesCourseActivity that is reached only through a weak reference, so a
 * queued task does not hold the activity in memory.
 */
package com.client.ytkorean.netschool.ui.my.runnable;

import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;

import java.lang.ref.WeakReference;

public class CourseHideTipRunnable implements Runnable {
    public WeakReference<ClassesCourseActivity> activityRef;
    public ClassesCourseActivity activity;

    public CourseHideTipRunnable(ClassesCourseActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public void releaseActivity() {
        if (activityRef != null) {
            activity = null;
            activityRef.clear();
        }
        System.gc();
    }

    @Override
    public void run() {
        activity = activityRef.get();

        // The reference is null once the activity has been collected or releaseActivity has run,
        // and run then does nothing.
        if (activity == null) {
            return;
        }

        activity.hideTip();
    }
}
