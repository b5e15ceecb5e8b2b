/*
 * Tracks activities in a static list and separately remembers a current activity through a
 * WeakReference. Pages register with addActivity and leave with removeActivity; setCurrentActivity
 * and getCurrentActivity do not touch that list. Lookup by class compares simple names and returns
 * the latest-added match, and finishing removes the entry before calling finish.
 */
package com.client.ytkorean.library_base.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 管理 Activity实例
 */
public class MyActivityManager {
    public static MyActivityManager instance = new MyActivityManager();
    /**
     * Weak, so the remembered page can be collected, after which getCurrentActivity returns null.
     */
    public WeakReference <Activity> currentActivity;
    public static  List<Activity> activityList = new ArrayList<Activity>();

    public static MyActivityManager getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        if (currentActivity != null)
            return currentActivity.get();
        return null;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<Activity>(activity);
    }

    /**
     * 按类名查找，有多个时返回最后加入的一个
     */
    public <T extends Activity> T findActivity(Class<T> cls) {
        T targetActivity = null;
        for (int i = 0, size = activityList.size(); i < size; i++) {
            if (activityList.get(i).getClass().getSimpleName().equals(cls.getSimpleName()))
                targetActivity = (T) activityList.get(i);
        }
        return targetActivity;
    }

    /**
     * Returns the result of a second lookup made after the finish: another tracked activity with
     * the same simple name, or null when none is left.
     */
    public <T extends Activity> T finishActivityOfClass(Class<T> cls) {
        removeAndFinish(findActivity(cls));
        return findActivity(cls);
    }

    public void removeAndFinish(Activity activityToFind) {
        if (activityToFind != null) {
            // An activity that is not in the list is neither removed nor finished.
            if (!activityList.contains(activityToFind)) {
                return;
            } else {
                activityList.remove(activityToFind);
            }
            activityToFind.finish();
        }
    }
}
