/*
 * Holds one static, process-wide stack of Activity objects. push adds to the top; finishActivity
 * removes one entry and finishes it, removeActivity only removes it, and finishAll finishes every
 * entry and then empties the stack. containsActivity compares class simple names, so same-named
 * classes in different packages count as one.
 */
package com.client.ytkorean.library_base.manager;

import android.app.Activity;
import android.os.Build;

import java.util.Stack;

/**
 * 所有运行的Activity 管理
 */
public final class ActivityStack {
    public static final Stack<Activity> activities = new Stack<>();

    public static Stack<Activity> getActivities() {
        return activities;
    }

    /**
     * 入栈
     *
     * @param activity 入栈的activity
     */
    public static final void push(Activity activity) {
        activities.add(activity);
    }

    /**
     * 是否有这个页面
     *
     * @param activity 为空时直接返回false
     * @param name     页面类名
     * @return 栈中是否有该类名的页面
     */
    public static final boolean containsActivity(Activity activity, String name) {
        if (activity == null) return false;
        // Scanning from the top finds the most recently pushed pages first. The activity argument
        // serves only the null check.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass().getSimpleName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * finish所有的Activity
     */
    public static final void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * 清除栈中指定activity
     *
     * @param activity 要移除并关闭的activity
     */
    public static final void finishActivity(Activity activity) {
        if (activity == null) return;
        // Matches by reference, not by class, and stops at the first match from the top. An
        // activity pushed twice therefore keeps its older entry.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activity == activities.get(i)) {
                activities.remove(i);
                // isDestroyed exists only from API 17, so older devices call finish
                // unconditionally.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (!activity.isDestroyed()) {
                        activity.finish();
                    }
                } else {
                    activity.finish();
                }
                break;
            }
        }
    }

    /**
     * 出栈: removes the activity without finishing it
     */
    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
