/*
 * Tests the resource download screen, whose three list pages are chosen by the "select" extra.
 * Page 0 lists project videos: a cover starts the video player and the claim button shows a code.
 * Pages 1 and 2 list files of type 1 and type 2. Paging tests grow arrays in the JSON from
 * InitActivityTest.seed before opening, so a page fills its first 20 rows and scrolling to the end
 * asks for more. Emptying the array shows the adapter's empty view. setUp restarts the backend
 * state and clears the click spacing guard before each test.
 */
package com.evbenor.client.ui.resfile;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.client.ytkorean.netschool.ui.center.activity.PlayVideoActivity;
import com.evbenor.client.AppTestSupport;
import com.evbenor.client.R;
import com.evbenor.client.ui.init.InitActivityTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResourcesDownActivityTest {
    ResourcesDownActivity screen;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        BackendServer.reset();
        // With the clock at t, t minus lastClickTime is t plus MIN_INTERVAL, so the first click of
        // the test is never inside the minimum interval.
        DoubleClickUtils.lastClickTime = -DoubleClickUtils.MIN_INTERVAL;
    }

    /** Opens the screen as the home tab does, on the page of the extra "select". */
    void open(int select) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResourcesDownActivity.class).putExtra("select", select);
        screen = Robolectric.buildActivity(ResourcesDownActivity.class, intent).setup().get();
        AppTestSupport.runLooper(1);
    }

    View firstRow(int page) {
        // The fragments list is indexed by the same page number as the "select" extra. Row 0 must
        // already be laid out when this is called.
        RecyclerView list = screen.fragments.get(page).getView().findViewById(R.id.mRecycleView);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void projectFilesPlayAVideoAndShowTheClaimCode() throws Exception {
        open(0);
        assertTrue(AppTestSupport.received("api/courseFile/allFileTypes"));
        assertTrue(AppTestSupport.received("api/courseFile/videoFileList"));
        firstRow(0).findViewById(R.id.mCover).performClick();
        // The player intent is read from the application's shadow, not the activity's.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getStringExtra(PlayVideoActivity.EXTRA_VIDEO_URL).startsWith("https://cdn.example/video/"));
        AppTestSupport.runLooper(1);
        firstRow(0).findViewById(R.id.mGet).performClick();
        AppTestSupport.runLooper(0.5);
        assertTrue(AppTestSupport.findText("素材601") != null || AppTestSupport.findText("素材602") != null);
    }

    @Test
    public void materialsListTypeOneFiles() throws Exception {
        open(1);
        assertTrue(BackendServer.requests().toString().contains("api/courseFile/allFile?type=1"));
        assertNotNull(AppTestSupport.findText("常用插件安装包"));
        // A title from the video list of page 0 must not appear among type 1 files.
        assertNull(AppTestSupport.findText("原创视频一"));
    }

    @Test
    public void installPackagesListTypeTwoFiles() throws Exception {
        open(2);
        assertTrue(BackendServer.requests().toString().contains("api/courseFile/allFile?type=2"));
        assertNotNull(AppTestSupport.findText("领取暗号 “资料703”"));
    }

    /** Opens the page, checks its first 20 rows and scrolls to the end, which asks for the next page. */
    RecyclerView openAndScrollToEnd(int page) throws Exception {
        open(page);
        RecyclerView list = screen.fragments.get(page).getView().findViewById(R.id.mRecycleView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // A first request fills exactly 20 rows. Scrolling to the last item then triggers the
        // request for the next page.
        assertEquals(20, adapter.getData().size());
        list.scrollToPosition(adapter.getItemCount() - 1);
        AppTestSupport.runLooper(1);
        return list;
    }

    @Test
    public void eachListLoadsItsNextPageAtTheEnd() throws Exception {
        JsonObject seed = InitActivityTest.seed();
        for (String key : new String[]{"fileVideos", "files"}) {
            JsonArray list = seed.getAsJsonArray(key);
            JsonArray copies = new JsonArray();
            // Ten deep copies are appended, so each array ends up 11 times its original length.
            for (int i = 0; i < 10; i++) copies.addAll(list.deepCopy());
            list.addAll(copies);
        }
        for (int page = 0; page < 3; page++) {
            RecyclerView list = openAndScrollToEnd(page);
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
            // Each page must end with 22 rows: the 20 from the first request plus 2 from the next.
            assertEquals(22, adapter.getData().size());
        }
    }

    @Test
    public void anEmptyPageEndsLoadMoreAndNoFilesShowTheEmptyView() throws Exception {
        JsonArray files = InitActivityTest.seed().getAsJsonArray("files");
        JsonArray copies = new JsonArray();
        // Nine copies make the files array 10 times its length. The first request for each page
        // then holds all of that page's rows, and the next request returns none, so the footer
        // must read the no-more text.
        for (int i = 0; i < 9; i++) copies.addAll(files.deepCopy());
        files.addAll(copies);
        for (int page = 1; page < 3; page++) {
            RecyclerView list = openAndScrollToEnd(page);
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
            // The scroll is repeated because the footer only settles after the empty page has been
            // answered.
            list.scrollToPosition(adapter.getItemCount() - 1);
            AppTestSupport.runLooper(0.3);
            View more = list.findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView;
            assertEquals("没有更多了", ((TextView) more).getText().toString());
        }

        while (files.size() > 0) files.remove(0);
        for (int page = 1; page < 3; page++) {
            open(page);
            RecyclerView list = screen.fragments.get(page).getView().findViewById(R.id.mRecycleView);
            assertNotNull(((BaseQuickAdapter<?, ?>) list.getAdapter()).getEmptyView());
        }
    }
}
