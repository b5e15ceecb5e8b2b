package com.evbenor.client.ui.shortvideo;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.evbenor.client.AppTestSupport;
import com.evbenor.client.ui.main.MainActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShotVideoDetailFragmentTest {

    MainActivity main;
    ShotVideoDetailFragment feed;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        BackendServer.reset();
        BaseApplication.token = null;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100000, 0));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.runLooper(1);
        feed = (ShotVideoDetailFragment) main.fragments.get(1);
    }

    @After
    public void tearDown() {
        BaseApplication.token = null;
    }

    static int count(String path) {
        int n = 0;
        for (String r : BackendServer.requests()) {
            if (r.split(" ")[1].split("\\?")[0].equals(path)) n++;
        }
        return n;
    }

    static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    String playing() {
        return GSYVideoManager.instance().isPlaying() ? GSYVideoManager.instance().getPlayUrl() : null;
    }

    @Test
    public void feedPlaysOnItsTabPagesOnAndCountsWatchedVideos() throws Exception {
        main.setCurrentPage(1);
        AppTestSupport.runLooper(2);
        assertTrue(BackendServer.requests().toString().contains("queryVideoList?size=10"));
        assertEquals(feed.videoList.get(0).getVideoUrl(), playing());

        tap(feed.mViewPager);
        AppTestSupport.runLooper(1);
        assertEquals(View.VISIBLE, feed.start.getVisibility());
        assertEquals(null, playing());
        tap(feed.mViewPager);
        AppTestSupport.runLooper(1);
        assertEquals(feed.videoList.get(0).getVideoUrl(), playing());

        GSYVideoManager.instance().seekTo(99200);
        AppTestSupport.runLooper(1);
        assertTrue(BackendServer.requests().toString().contains("addPlayNum?videoId=" + feed.videoList.get(0).getId()));

        int loads = count("api/AppreciateVideo/queryVideoList");
        int size = feed.videoList.size();
        feed.mViewPager.setCurrentItem(size - 3);
        AppTestSupport.runLooper(2);
        assertEquals(loads + 1, count("api/AppreciateVideo/queryVideoList"));
        assertTrue(feed.videoList.size() > size);
        assertEquals(feed.videoList.get(size - 3).getVideoUrl(), playing());

        main.setCurrentPage(0);
        AppTestSupport.runLooper(1);
        assertEquals(null, playing());
    }
}
