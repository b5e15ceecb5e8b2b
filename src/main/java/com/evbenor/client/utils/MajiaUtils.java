package com.evbenor.client.utils;

import android.view.View;

import com.client.ytkorean.library_base.base.BaseApplication;

/**
 * Share buttons are hidden in builds that must not show third-party sharing (review builds).
 */
public class MajiaUtils {

    public static void shareBtnEnable(View view) {
        view.setVisibility(BaseApplication.isReviewVersion ? View.GONE : View.VISIBLE);
    }
}
