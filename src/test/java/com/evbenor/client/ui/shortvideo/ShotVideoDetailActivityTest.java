/*
 * Covers the ways the short video player screen can be launched. These are: a handed list with a
 * start position, a top type, a compilation with or without handed videos, and a single collected
 * video with a back label. Each test calls a launch method from a plain host, builds the screen
 * from the intent it started, and has every media source report 100 s. The tests then check what
 * plays, which list request the backend saw, and the latest toast. The static
 * MyApplication.shotVideoList is cleared after each test.
 */
package com.evbenor.client.ui.shortvideo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evbenor.client.AppTestSupport;
import com.evbenor.client.common.MyApplication;
import com.evbenor.client.module.shotvideo.ShotVideoBean;
import com.evbenor.client.ui.my.collect.UserCollectActivity;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.Consumer;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShotVideoDetailActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.freshBackend();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100000, 0));
    }

    /** Calls a start method from a plain activity and starts the player screen with the intent it sent. */
    static ShotVideoDetailActivity open(Consumer<Activity> start) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        start.accept(host);
        // The intent the launch method queued is used unchanged, so extras such as the list and
        // position reach the screen as a real start would deliver them.
        Intent intent = shadowOf(host).getNextStartedActivity();
        ShotVideoDetailActivity a = Robolectric.buildActivity(ShotVideoDetailActivity.class, intent).setup().get();
        AppTestSupport.runLooper(2);
        return a;
    }

    static ArrayList<ShotVideoBean.DataBean> videos(int size) throws Exception {
        // Videos come straight from the backend with the asked size, so the handed lists hold real
        // ids and URLs.
        String body = ShotVideoDetailFragmentTest.get("api/AppreciateVideo/queryVideoList?page=1&size=" + size);
        return new ArrayList<>(new Gson().fromJson(body, ShotVideoBean.class).getData());
    }

    String playing() {
        // Gives null unless playback is running, so comparing against a URL also proves that the
        // player is playing.
        return GSYVideoManager.instance().isPlaying() ? GSYVideoManager.instance().getPlayUrl() : null;
    }

    @After
    public void tearDown() {
        MyApplication.shotVideoList.clear();
    }

    @Test
    public void handedOverListPlaysFromItsPositionThenGoesOnWithRecommendations() throws Exception {
        ArrayList<ShotVideoBean.DataBean> list = videos(4);
        ShotVideoDetailActivity a = open(host -> ShotVideoDetailActivity.launch(host, list, 1));
        assertEquals(1, a.mViewPager.getCurrentItem());
        assertEquals(list.get(1).getVideoUrl(), playing());
        assertTrue(BackendServer.requests().toString().contains("queryVideoList?size=10"));
        // The number of matches is the number of split pieces minus one. For example, "a X b"
        // split on X gives 2 pieces, meaning 1 match. The list text ends with "]", so no empty
        // trailing piece is dropped. The recommendation request must have been sent exactly once.
        assertEquals(1, BackendServer.requests().toString().split("queryVideoList\\?size=10").length - 1);
        // More than 4 items means recommendations were appended after the four handed videos.
        assertTrue(a.dataList.size() > 4);

        // Item 4 is the first one beyond the handed list (0 to 3). Reaching it must play that item
        // and show the recommendation toast.
        a.mViewPager.setCurrentItem(4);
        AppTestSupport.runLooper(1);
        assertEquals(a.dataList.get(4).getVideoUrl(), playing());
        assertEquals("以下是为您推荐", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void byTypeLaunchLoadsThatTypeAndSaysSo() throws Exception {
        ShotVideoDetailActivity a = open(host -> ShotVideoDetailActivity.launchWithTopType(host, 2));
        assertTrue(BackendServer.requests().toString().contains("queryVideoList?size=10&topType=2"));
        // A top type launch may load only videos of that type.
        for (ShotVideoBean.DataBean v : a.dataList) assertEquals(2, v.getTopType());
        assertEquals("已筛选出您想看的类型", ShadowToast.getTextOfLatestToast());
        assertEquals(a.dataList.get(0).getVideoUrl(), playing());
    }

    @Test
    public void compilationLaunchLoadsThatCompilationsVideos() throws Exception {
        ShotVideoDetailActivity a = open(host -> ShotVideoDetailActivity.launchWithCompilation(host, new ArrayList<>(), 1, "1"));
        assertTrue(BackendServer.requests().toString().contains("queryVideoList?topType=1&compilationsId=1&size=10"));
        assertTrue(a.dataList.size() > 0);
        for (ShotVideoBean.DataBean v : a.dataList) assertEquals("1", v.getCompilationsId());
        assertEquals(a.dataList.get(0).getVideoUrl(), playing());
    }

    @Test
    public void compilationLaunchPlaysTheHandedVideosThenLoadsMoreOfTheCompilation() throws Exception {
        // Items 1 and 2 of a three-video list are handed over, and only the second gets
        // compilation "1". The screen must keep both first, in their order, and still request more
        // of the compilation.
        ArrayList<ShotVideoBean.DataBean> handed = new ArrayList<>(videos(3).subList(1, 3));
        handed.get(1).setCompilationsId("1");
        ShotVideoDetailActivity a = open(host -> ShotVideoDetailActivity.launchWithCompilation(host, handed, 1, "1"));
        assertEquals(handed.get(0).getId(), a.dataList.get(0).getId());
        assertEquals(handed.get(1).getId(), a.dataList.get(1).getId());
        assertEquals(handed.get(0).getVideoUrl(), playing());
        assertTrue(BackendServer.requests().toString().contains("queryVideoList?topType=1&compilationsId=1&size=10"));
    }

    @Test
    public void oneCollectedVideoShowsItsBackLabelAndBackReturnsToTheCollection() throws Exception {
        ArrayList<ShotVideoBean.DataBean> one = videos(1);
        ShotVideoDetailActivity a = open(host -> ShotVideoDetailActivity.launchWithTag(host, one, "collect"));
        // A single video launched with the "collect" tag shows the back label with the
        // collection's title.
        assertEquals(View.VISIBLE, a.ivBack.getVisibility());
        assertEquals("我的收藏", a.ivBack.getText().toString());
        assertEquals(one.get(0).getVideoUrl(), playing());

        AppTestSupport.runLooper(1);
        // Back starts the collection screen and finishes this one.
        a.ivBack.performClick();
        assertEquals(UserCollectActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
