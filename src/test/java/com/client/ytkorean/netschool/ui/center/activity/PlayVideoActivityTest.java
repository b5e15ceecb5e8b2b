/*
 * Checks that the PlayVideo route starts PlayVideoActivity, and that the activity gives the routed
 * name and URL to its player. That player then becomes Jzvd's current one. No login is needed
 * because nothing here calls the backend.
 */
package com.client.ytkorean.netschool.ui.center.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.client.ytkorean.library_base.widgets.videoview.Jzvd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoActivityTest {

    @Test
    public void routePlaysTheNamedVideo() {
        Bundle bundle = new Bundle();
        bundle.putString(PlayVideoActivity.EXTRA_VIDEO_NAME, "课程介绍");
        bundle.putString(PlayVideoActivity.EXTRA_VIDEO_URL, "https://cdn.example/video/intro.mp4");
        // ARouter starts the activity without an activity context here, so the intent is read from
        // the application's shadow.
        ARouter.getInstance().build("/NetSchool/PlayVideo").with(bundle).navigation();

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), intent.getComponent().getClassName());
        // The captured intent carries the bundle's extras into the built activity.
        PlayVideoActivity a = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
        assertEquals("课程介绍", a.videoPlayer.titleTextView.getText().toString());
        assertEquals("https://cdn.example/video/intro.mp4", a.videoPlayer.url);
        // Setup must leave this player in Jzvd's static current-player slot.
        assertSame(a.videoPlayer, Jzvd.CURRENT_JZVD);
    }
}
