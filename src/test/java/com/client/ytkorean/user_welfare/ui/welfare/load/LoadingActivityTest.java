/*
 * Tests the loading screen's timing on the main looper. The percentage counts up with the bottom
 * area hidden, reaches 100% with the bottom shown, and a short time later the reward page opens.
 */
package com.client.ytkorean.user_welfare.ui.welfare.load;

import android.os.Looper;
import android.view.View;

import com.client.ytkorean.user_welfare.ui.welfare.receive.ReceiveDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    @Test
    public void countsToHundredThenOpensTheRewardPage() {
        LoadingActivity a = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // After 15 * 50 = 750 ms the count has not finished, so the bottom is still hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15 * 50));
        assertEquals(View.GONE, a.mBottom.getVisibility());
        // A further 15 * 60 = 900 ms, 1650 ms in all, is enough for the count to reach 100% and
        // show the bottom.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15 * 60));
        assertEquals("100%", a.mPercentage.getText().toString());
        assertEquals(View.VISIBLE, a.mBottom.getVisibility());
        // The reward page opens within another 900 ms, at 2550 ms in all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(ReceiveDataActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
