/*
 * Robolectric tests of TutorialDetailActivity opened with videoId 301. ShadowMediaPlayer reports
 * every source as a 100-second clip, so the shared GSYVideoManager singleton can play and seek.
 * The first test covers playback, seeking through the step strip, reloading the related grid,
 * collecting, copying a share link and the WeChat button. The second test covers pause and resume,
 * and a second player taking the shared engine before this screen is destroyed.
 */
package com.evbenor.client.ui.tutorial.detail;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.evbenor.client.AppTestSupport;
import com.evbenor.client.R;
import com.evbenor.client.ui.shortvideo.ShotVideoDetailFragmentTest;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TutorialDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        BackendServer.reset();
        // MediaInfo takes a duration of 100000 ms and a preparation delay of 0, so a seek to 30 s
        // stays inside the clip and preparation finishes at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100000, 0));
        ShotVideoDetailFragmentTest.login();
    }

    @After
    public void tearDown() {
        BaseApplication.token = null;
    }

    /**
     * Scrolls the item into view and runs the looper so that its view holder exists before the
     * lookup.
     */
    static View at(RecyclerView list, int position, int id) throws Exception {
        list.scrollToPosition(position);
        AppTestSupport.runLooper(0.3);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static int count(String path) {
        // split takes a regular expression, which is why callers escape the "?". The number of
        // matches is one less than the number of pieces.
        return BackendServer.requests().toString().split(path).length - 1;
    }

    @Test
    public void detailPlaysStepsSeekRelatedReloadsAndCollectShareAndWeChatWork() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TutorialDetailActivity.class).putExtra("videoId", 301);
        TutorialDetailActivity detail = Robolectric.buildActivity(TutorialDetailActivity.class, intent).setup().get();
        AppTestSupport.runLooper(2);
        assertTrue(BackendServer.requests().toString().contains("videoDetail?videoId=301"));
        assertEquals("https://cdn.example/video/tut_301.mp4", GSYVideoManager.instance().getPlayUrl());
        assertTrue(GSYVideoManager.instance().isPlaying());
        assertEquals("剪辑老师", detail.mName.getText().toString());

        // the strip: the short clip first, then the two steps
        View step2 = at(detail.videoListView, detail.videoListAdapter.getHeaderLayoutCount() + 1, R.id.item_all);
        step2.performClick();
        AppTestSupport.runLooper(0.5);
        assertEquals("导入素材并操作", detail.tipContent.getText().toString());
        long position = GSYVideoManager.instance().getCurrentPosition();
        // The step starts near 30 s, and the window allows up to 2 s of play after the seek.
        assertTrue("at " + position, position >= 30000 && position < 32000);

        RecyclerView grid = detail.mRecyclerView;
        int related = count("recommendVideo\\?videoId=301");
        assertEquals(1, related);
        assertTrue(detail.gridVideoAdapter.getData().size() > 0);
        // The last grid item holds the refresh control, and clicking it sends the related query
        // again, moving the count from 1 to 2.
        at(grid, detail.gridVideoAdapter.getItemCount() - 1, R.id.rlRefresh).performClick();
        AppTestSupport.runLooper(1);
        assertEquals(2, count("recommendVideo\\?videoId=301"));

        at(grid, 0, R.id.mCollect).performClick();
        AppTestSupport.runLooper(1);
        assertTrue(BackendServer.requests().toString().contains("addCollect?videoId=301"));
        assertEquals(R.drawable.kcxq_icon_shoucang2, shadowOf(detail.collectIcon.getDrawable()).getCreatedFromResId());

        at(grid, 0, R.id.mShare).performClick();
        AppTestSupport.runLooper(0.5);
        // The share dialog is the newest window, so its copy button is looked up there.
        View copy = AppTestSupport.windows().get(AppTestSupport.windows().size() - 1).findViewById(R.id.rl_copy);
        copy.performClick();
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getText().toString().contains("_id=301&type=1"));

        at(grid, 0, R.id.mWeChat).performClick();
        AppTestSupport.runLooper(0.5);
        assertNotNull(AppTestSupport.findText("教程301"));
    }

    @Test
    public void resumeGoesOnFromThePauseAndClosingLeavesAnotherScreensPlayer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TutorialDetailActivity.class).putExtra("videoId", 301);
        ActivityController<TutorialDetailActivity> screen = Robolectric.buildActivity(TutorialDetailActivity.class, intent).setup();
        AppTestSupport.runLooper(2);
        // The seek puts the position at 30 s, so after resume the position must not fall below it.
        GSYVideoManager.instance().seekTo(30000);
        AppTestSupport.runLooper(0.5);
        screen.pause();
        assertTrue(!GSYVideoManager.instance().isPlaying());
        screen.resume();
        AppTestSupport.runLooper(0.5);
        assertTrue(GSYVideoManager.instance().isPlaying());
        long position = GSYVideoManager.instance().getCurrentPosition();
        assertTrue("at " + position, position >= 30000);

        // the screen below takes the engine before this one is destroyed, as on going back
        screen.pause();
        StandardGSYVideoPlayer below = new StandardGSYVideoPlayer(screen.get());
        below.setUp("https://cdn.example/video/preview.mp4", false, "");
        below.startPlayLogic();
        AppTestSupport.runLooper(0.5);
        // Destroying this screen must leave the newer player's playback and URL on the shared
        // manager untouched.
        screen.stop().destroy();
        assertTrue(GSYVideoManager.instance().isPlaying());
        assertEquals("https://cdn.example/video/preview.mp4", GSYVideoManager.instance().getPlayUrl());
    }
}
