/*
 * Tests the short video feed tab inside the main screen. Playback starts when the tab is shown,
 * and a tap pauses and resumes it. Nearly finishing a video reports a play, reaching three from
 * the end loads exactly one more page, and leaving the tab stops playback. EventBus events replace
 * the feed with a top type filter, or with a single video and a back label. A logged-in double tap
 * or the like button toggles the like on the backend. login and get are shared with other test
 * classes and reach the backend over plain HTTP.
 */
package com.evbenor.client.ui.shortvideo;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.evbenor.client.AppTestSupport;
import com.evbenor.client.ui.main.MainActivity;
import com.evbenor.client.ui.shortvideo.adapter.ShotVideoDetailViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import android.content.Intent;

import com.evbenor.client.event.ChangeShortVideoEvent;
import com.evbenor.client.module.shotvideo.ShotVideoBean;
import com.evbenor.client.ui.tutorial.detail.TutorialDetailActivity;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Scanner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShotVideoDetailFragmentTest {

    MainActivity main;
    ShotVideoDetailFragment feed;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        BackendServer.reset();
        // The token starts null, so the feed is built without a user until a test calls login.
        BaseApplication.token = null;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100000, 0));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.runLooper(1);
        // Index 1 of the main screen's fragments is taken as the feed that setCurrentPage(1)
        // shows.
        feed = (ShotVideoDetailFragment) main.fragments.get(1);
    }

    @After
    public void tearDown() {
        BaseApplication.token = null;
    }

    static int count(String path) {
        int n = 0;
        for (String r : BackendServer.requests()) {
            // Only the path is compared. An entry whose second space-separated token is
            // api/x?size=10 counts for api/x, so requests with different queries add up under one
            // path.
            if (r.split(" ")[1].split("\\?")[0].equals(path)) n++;
        }
        return n;
    }

    static void tap(View v) {
        tap(v, 0);
    }

    static void tap(View v, long later) {
        // later shifts both events forward. A second tap 150 ms after the first stays within the
        // platform's default 300 ms double-tap timeout.
        long t = SystemClock.uptimeMillis() + later;
        // The fixed point (100, 300) is in the view's own coordinates, since the events go to the
        // view directly and not through the root.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    /** Logs the seeded user in through the backend's SMS login, as the login screen does. */
    public static void login() throws Exception {
        String phone = "13800000000";
        get("api/message/sendSms?phone=" + phone);
        String body = get("api/auth/loginPhone?phone=" + phone + "&code=" + BackendServer.lastSmsCode(phone));
        // The session token is read from data.token in the login reply and stored in the static
        // field the app sends with its requests.
        BaseApplication.token = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
    }

    static String get(String path) throws Exception {
        try (InputStream in = new URL(BackendServer.baseUrl() + path).openStream()) {
            // With "\A" as delimiter, next returns the whole body in one piece. An empty body
            // makes Scanner throw NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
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

        // The first tap must pause and show the start view, and the second tap must resume the
        // same video.
        tap(feed.mViewPager);
        AppTestSupport.runLooper(1);
        assertEquals(View.VISIBLE, feed.start.getVisibility());
        assertEquals(null, playing());
        tap(feed.mViewPager);
        AppTestSupport.runLooper(1);
        assertEquals(feed.videoList.get(0).getVideoUrl(), playing());

        // The seek lands 0.8 s before the end of the 100 s media, and one second later the play
        // count request for that video is expected.
        GSYVideoManager.instance().seekTo(99200);
        AppTestSupport.runLooper(1);
        assertTrue(BackendServer.requests().toString().contains("addPlayNum?videoId=" + feed.videoList.get(0).getId()));

        int loads = count("api/AppreciateVideo/queryVideoList");
        int size = feed.videoList.size();
        // Jumping to three items from the end must trigger exactly one more list request, grow the
        // list, and play the item jumped to.
        feed.mViewPager.setCurrentItem(size - 3);
        AppTestSupport.runLooper(2);
        assertEquals(loads + 1, count("api/AppreciateVideo/queryVideoList"));
        assertTrue(feed.videoList.size() > size);
        assertEquals(feed.videoList.get(size - 3).getVideoUrl(), playing());

        // Switching to tab 0 must stop playback, so playing() returns null.
        main.setCurrentPage(0);
        AppTestSupport.runLooper(1);
        assertEquals(null, playing());
    }

    @Test
    public void filterReplacesTheFeedAndOneVideoShowsItsBackLabel() throws Exception {
        // A type event must switch the main screen to the feed tab and reload it with only videos
        // of that type.
        EventBus.getDefault().post(new ChangeShortVideoEvent(2));
        AppTestSupport.runLooper(2);
        assertEquals(1, main.getCurrentPageIndex());
        assertTrue(BackendServer.requests().toString().contains("queryVideoList?size=10&topType=2"));
        assertEquals("已筛选出您想看的类型", ShadowToast.getTextOfLatestToast());
        for (ShotVideoBean.DataBean v : feed.videoList) assertEquals(2, v.getTopType());

        ShotVideoBean.DataBean one = feed.videoList.get(0);
        // A single-video event with the "tutorial" tag must replace the feed with that video and
        // show the tutorial detail back label.
        EventBus.getDefault().post(new ChangeShortVideoEvent(Collections.singletonList(one), "tutorial"));
        AppTestSupport.runLooper(2);
        assertEquals(one.getId(), feed.videoList.get(0).getId());
        assertEquals(View.VISIBLE, feed.ivBack.getVisibility());
        assertEquals("教程详情", feed.ivBack.getText().toString());
        assertEquals(one.getVideoUrl(), playing());
    }

    @Test
    public void likeByDoubleTapAndButtonFollowsTheServerAndTutorialLinkOpensDetail() throws Exception {
        login();
        main.setCurrentPage(1);
        AppTestSupport.runLooper(2);
        ShotVideoBean.DataBean video = feed.videoList.get(0);
        ShotVideoDetailViewHolder holder = feed.getViewHolderAt(0);
        int likes = video.getLikeNum();

        tap(feed.mViewPager);
        // The second tap, 150 ms after the first, turns the pair into a double tap, which must
        // like the video on the server and raise the count by one.
        tap(feed.mViewPager, 150);
        AppTestSupport.runLooper(1);
        assertTrue(BackendServer.requests().toString().contains("likeSortVideo?videoId=" + video.getId()));
        assertTrue(video.isLike());
        assertEquals(String.valueOf(likes + 1), holder.getLikeCount().getText().toString());

        // The like button toggles back, so the count returns to its first value and the collect
        // list no longer holds the video.
        holder.getLikeView().performClick();
        AppTestSupport.runLooper(1);
        assertFalse(video.isLike());
        assertEquals(String.valueOf(likes), holder.getLikeCount().getText().toString());
        String feedAgain = get("api/AppreciateVideo/getCollectList?token=" + BaseApplication.token);
        assertFalse(feedAgain.contains("\"id\":\"" + video.getId() + "\""));

        // The tutorial link must open the detail screen for the video's course id, passed as the
        // "videoId" extra.
        holder.getTutorialLayout().performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TutorialDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(video.getCourseId(), next.getIntExtra("videoId", 0));
    }
}
