/*
 * Lazily creates one instance over the private "data_preferences" file using BaseApplication's
 * context. It exposes typed getters and setters for playback and guide flags, a school token, a
 * user agent and course-reminder timing. Setters write with apply(), so later reads see new values
 * at once while the disk write happens in the background. The reminder interval is derived from
 * the stored next-course time, so setCourseLatelyTime must run before setCourseIntervalTime for
 * the interval to reflect it.
 */
package com.client.ytkorean.library_base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.client.ytkorean.library_base.base.BaseApplication;

/**
 * The app's settings and course-reminder state, in their own SharedPreferences file.
 */
public class DataPreferences {
    /**
     * Check intervals in milliseconds: 60 000 when the next course is far away, 1 000 when it is
     * near.
     */
    public static final long INTERVAL_FAR = 60 * 1000;
    public static final long INTERVAL_NEAR = 1000;
    public static DataPreferences instance;
    public final SharedPreferences sp;

    public DataPreferences(Context context) {
        sp = context.getSharedPreferences("data_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized DataPreferences getInstance() {
        if (instance == null) {
            instance = new DataPreferences(BaseApplication.getContext());
        }
        return instance;
    }

    /** The course reminder's check interval in ms: 1 s within ten minutes of the next course, else 1 min. */
    public long getCourseIntervalTime() {
        // Defaults to the one-minute interval until setCourseIntervalTime has run.
        return sp.getLong("courseIntervalTime", INTERVAL_FAR);
    }

    /** Sets the check interval from the time left before the next course. */
    public void setCourseIntervalTime() {
        // Example: a course at now + 5 min gives left = 300 000 ms, which lies in (0, 600 000], so
        // the interval is 1 000. A course 20 min away, one already started (left ≤ 0), or no
        // stored course (time 0) each give 60 000.
        long left = getCourseLatelyTime() - System.currentTimeMillis();
        long interval = left > 0 && left <= 10 * 60 * 1000 ? INTERVAL_NEAR : INTERVAL_FAR;
        sp.edit().putLong("courseIntervalTime", interval).apply();
    }

    /** Start time of the next course, ms. */
    public long getCourseLatelyTime() {
        // 0 when no course time has been stored, which setCourseIntervalTime treats as far away.
        return sp.getLong("courseLatelyTime", 0L);
    }

    public void setCourseLatelyTime(long time) {
        sp.edit().putLong("courseLatelyTime", time).apply();
    }

    public String getCourseSchoolToken() {
        return sp.getString("courseSchoolToken", "");
    }

    public void setCourseSchoolToken(String token) {
        sp.edit().putString("courseSchoolToken", token).apply();
    }

    public boolean isAutoPlayShotVideo() {
        // Auto-play defaults to on, while mute and both guide flags default to off.
        return sp.getBoolean("autoPlayShotVideo", true);
    }

    public void setAutoPlayShotVideo(boolean value) {
        sp.edit().putBoolean("autoPlayShotVideo", value).apply();
    }

    public boolean isMutePlayVideo() {
        return sp.getBoolean("mutePlayVideo", false);
    }

    public void setMutePlayVideo(boolean value) {
        sp.edit().putBoolean("mutePlayVideo", value).apply();
    }

    public boolean isOpenGuideOne() {
        return sp.getBoolean("openGuideOne", false);
    }

    public void setOpenGuideOne(boolean value) {
        sp.edit().putBoolean("openGuideOne", value).apply();
    }

    public boolean isOpenGuideTwo() {
        return sp.getBoolean("openGuideTwo", false);
    }

    public void setOpenGuideTwo(boolean value) {
        sp.edit().putBoolean("openGuideTwo", value).apply();
    }

    public void setUserAgent(String userAgent) {
        sp.edit().putString("userAgent", userAgent).apply();
    }
}
