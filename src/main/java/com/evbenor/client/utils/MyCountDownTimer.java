package com.evbenor.client.utils;

import android.os.CountDownTimer;

/**
 * A countdown (for example the SMS-code resend timer); callers supply onTick and onFinish.
 */
public abstract class MyCountDownTimer extends CountDownTimer {

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
