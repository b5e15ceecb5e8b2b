/*
 * Walks the learning path flow with a logged-in user and a fake media length of 200 seconds. A
 * path opens its course, and a course chapter opens the video player, which loads that chapter's
 * questions. Seeks then show a tip and later a question, while a members-only chapter shows a VIP
 * notice and starts nothing. The landscape test answers by real touch events, expecting a replay
 * on a wrong answer and the next chapter's questions on a right one. Screens are chained with
 * next, which builds each screen from the intent the previous one started.
 */
package com.evbenor.client.ui.pathlearning;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.evbenor.client.AppTestSupport;
import com.evbenor.client.R;
import com.evbenor.client.module.home.PathLearningBean;
import com.evbenor.client.module.tutorial.TutorialDetailTwoBean;
import com.evbenor.client.ui.shortvideo.ShotVideoDetailFragmentTest;
import com.evbenor.client.ui.tutorial.detail.TutorialDetailTwoActivity;
import com.evbenor.client.ui.tutorial.detail.TutorialDetailTwoVideoActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PathLearningActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        BackendServer.reset();
        // Every media source reports a 200000 ms duration and no preparation delay. That is long
        // enough for the seeks to 59.5 s, 89.5 s and 119.5 s made below.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200000, 0));
        ShotVideoDetailFragmentTest.login();
    }

    @After
    public void tearDown() {
        // setUp logs in through ShotVideoDetailFragmentTest.login, which sets the static token, so
        // it is cleared here before the next test.
        BaseApplication.token = null;
    }

    static View row(RecyclerView list, int position) throws Exception {
        // With the clock at t, t minus lastClickTime becomes t plus MIN_INTERVAL. That is never
        // below MIN_INTERVAL, even at t = 0, so the next click passes any spacing check against
        // it. row resets this before every row it hands out.
        DoubleClickUtils.lastClickTime = -DoubleClickUtils.MIN_INTERVAL;
        // findViewHolderForAdapterPosition gives null for rows that are not laid out. The scroll
        // and the looper run bring the row on screen first.
        list.scrollToPosition(position);
        AppTestSupport.runLooper(0.3);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger tap at the middle of the view, as the screen shows it. */
    static void tap(View v) throws Exception {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Window coordinates are used because the event goes to the root view and is routed down
        // like a real touch. For example, a 100 by 40 view at (20, 300) is tapped at (70, 320).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event follows 50 ms after the down event, keeping the gesture a short tap.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppTestSupport.runLooper(0.3);
    }

    static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        // getNextStartedActivity hands over the queued intent. The screen is then built from that
        // same intent so it receives the extras its caller set.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, intent).setup().get();
        AppTestSupport.runLooper(1);
        return opened;
    }

    @Test
    public void pathOpensItsCourseWhoseChapterPlaysWithItsQuizAndMembersOnlyChapterIsGated() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DoubleClickUtils.lastClickTime = -DoubleClickUtils.MIN_INTERVAL;
        // The bean carries only an id and a title. Id 1 is what the pathDetail request must
        // contain.
        PathLearningActivity.start(host, new Gson().fromJson("{\"id\":1,\"title\":\"剪辑入门路径\"}", PathLearningBean.DataBean.class));
        PathLearningActivity path = next(host, PathLearningActivity.class);
        assertTrue(BackendServer.requests().toString().contains("pathDetail?pathId=1"));
        assertEquals(2, path.topAdapter.getData().size());
        assertEquals(3, path.bottomAdapter.getData().size());

        row(path.rvTop, 0).performClick();
        TutorialDetailTwoActivity course = next(path, TutorialDetailTwoActivity.class);
        assertTrue(BackendServer.requests().toString().contains("courseDetail?courseId=1"));
        assertEquals("Premiere 入门", course.tv_title.getText().toString());
        assertEquals(3, course.chapterAdapter.getData().size());
        // Position 2 is the members-only chapter. Its click must show the VIP notice and leave no
        // started activity.
        row(course.mRecyclerView, 2).findViewById(R.id.rl_root).performClick();
        AppTestSupport.runLooper(0.5);
        assertNotNull(AppTestSupport.findText("该内容为VIP专享内容，限时免费获取VIP30天体验卡"));
        assertNull(shadowOf(course).getNextStartedActivity());

        row(course.mRecyclerView, 0).findViewById(R.id.rl_root).performClick();
        TutorialDetailTwoVideoActivity player = next(course, TutorialDetailTwoVideoActivity.class);
        assertTrue(BackendServer.requests().toString().contains("queryQuestions?chapterId=4001"));
        assertEquals("https://cdn.example/video/tc_4001.mp4", GSYVideoManager.instance().getPlayUrl());
        // The seek lands half a second short of the minute, and 1.5 s of looper time lets playback
        // run on. After that the tip must be showing.
        GSYVideoManager.instance().seekTo(59500);
        AppTestSupport.runLooper(1.5);
        assertEquals(View.VISIBLE, player.rl_tip.getVisibility());
        assertEquals("先看一遍界面", player.tv_tip.getText().toString());
        // The tip is confirmed before the next seek, which must bring up the question panel
        // instead.
        player.findViewById(R.id.bt_ok).performClick();
        GSYVideoManager.instance().seekTo(119500);
        AppTestSupport.runLooper(1.5);
        assertEquals(View.VISIBLE, player.rl_subject.getVisibility());
        assertEquals("素材放在哪个面板？", player.tv_desc.getText().toString());
        assertEquals(3, player.questionAdapter.getData().size());
    }

    @Test
    @Config(qualifiers = "land")
    public void quizAnswerTappedOnTheLandscapePlayerReplaysWhenWrongAndGoesToTheNextChapterWhenRight() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DoubleClickUtils.lastClickTime = -DoubleClickUtils.MIN_INTERVAL;
        // The chapters are listed 4002 first, then 4001, and the player starts at index 0. The
        // "next chapter" is therefore 4001, which is why the last check looks for its questions.
        ArrayList<TutorialDetailTwoBean.DataBean.ChapterDataBean> chapters = new Gson().fromJson(
                "[{\"id\":4002,\"videoUrl\":\"https://cdn.example/video/tc_4002.mp4\"},{\"id\":4001,\"videoUrl\":\"https://cdn.example/video/tc_4001.mp4\"}]",
                new TypeToken<ArrayList<TutorialDetailTwoBean.DataBean.ChapterDataBean>>() { }.getType());
        TutorialDetailTwoVideoActivity.launch(host, 0, chapters);
        TutorialDetailTwoVideoActivity player = next(host, TutorialDetailTwoVideoActivity.class);
        GSYVideoManager.instance().seekTo(89500);
        AppTestSupport.runLooper(1.5);
        // Answer row 1 is the wrong one. It must reveal the replay button, and tapping replay
        // hides the question and restarts near the beginning, under 5 s.
        tap(row(player.rv_question, 1));
        assertEquals(View.VISIBLE, player.bt_replay.getVisibility());
        tap(player.bt_replay);
        assertEquals(View.GONE, player.rl_subject.getVisibility());
        assertTrue(GSYVideoManager.instance().getCurrentPosition() < 5000);

        GSYVideoManager.instance().seekTo(89500);
        AppTestSupport.runLooper(1.5);
        // Answer row 0 is the right one. The two seconds of looper time let the next-chapter
        // prompt appear before it is tapped.
        tap(row(player.rv_question, 0));
        AppTestSupport.runLooper(2);
        tap(AppTestSupport.findText("下一章节"));
        AppTestSupport.runLooper(1);
        assertTrue(BackendServer.requests().toString().contains("queryQuestions?chapterId=4001"));
    }
}
