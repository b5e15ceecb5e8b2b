package com.evbenor.client.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.evbenor.client.R;
import com.evbenor.client.base.activity.BaseActivity;

/**
 * The "course refuel" offer: after sign-in the user is invited once to add the teacher's WeChat,
 * until the WeChat id has been copied.
 */
public class CourseRefuelUtils {

    public static final String KEY_COPIED = "COURSE_REFUEL_COPY_WX";

    /** Shows the WeChat invitation when a WeChat id is configured and it was never copied. */
    public static void execute(Activity activity) {
        if (!(activity instanceof BaseActivity) || activity.isFinishing() || TextUtils.isEmpty(Constants.aboutWxCode)
                || (boolean) SharedPreferenceUtil.get(activity, KEY_COPIED, false)) {
            return;
        }
        ShowPopWinowUtil.showBookDialog((BaseActivity) activity, Constants.aboutWxCode, R.drawable.gonghzong_fuli, Constants.aboutWxCode);
    }

    public static void saveCopyWxStatus(Context context) {
        SharedPreferenceUtil.put(context, KEY_COPIED, true);
    }
}
