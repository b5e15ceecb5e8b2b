/*
 * Robolectric tests for the collections screen. Each test logs in, may collect a video first with
 * a direct backend call, then opens the screen and lets it load. Tab 0 holds tutorials and tab 1
 * holds short videos. The tests click rows, delete a row, or refresh the list, and compare the
 * screen with what the backend reports.
 */
package com.evbenor.client.ui.my.collect;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evbenor.client.AppTestSupport;
import com.evbenor.client.R;
import com.evbenor.client.ui.main.MainActivity;
import com.evbenor.client.ui.my.MySupport;
import com.evbenor.client.ui.tutorial.detail.TutorialDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserCollectActivityTest {
    /**
     * Set by open(); row() and the tests read its fragments.
     */
    UserCollectActivity screen;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        BackendServer.reset();
        MySupport.in();
    }

    @After
    public void tearDown() {
        MySupport.out();
    }

    /** The row at the position of the list of tab index, after the screen loaded it. */
    View row(int tab, int position) throws Exception {
        // The tab index is the position in the screen's fragment list; the view is null until that
        // fragment has been created.
        RecyclerView list = screen.fragments.get(tab).getView().findViewById(R.id.mRecyclerView);
        // Null for a row the list has not laid out, so tests call this only after open() has let
        // the list load.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    void open() throws Exception {
        // setup() runs create, start and resume; the looper then gives the list request time to
        // come back.
        screen = Robolectric.buildActivity(UserCollectActivity.class).setup().get();
        AppTestSupport.runLooper(1);
    }

    @Test
    public void collectedShortVideoPlaysInTheShortVideoTabAndCanBeRemoved() throws Exception {
        // Collects short video 501 on the server before the screen loads, so tab 1 has one row.
        MySupport.call("api/AppreciateVideo/likeSortVideo?videoId=501");
        open();
        assertTrue(AppTestSupport.received("api/AppreciateVideo/getCollectList"));
        // Tapping the collected short video starts MainActivity, which plays it.
        row(1, 0).findViewById(R.id.item_all).performClick();
        AppTestSupport.runLooper(1);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Deletes the row through its delete button and the confirm dialog.
        row(1, 0).findViewById(R.id.mDel).performClick();
        AppTestSupport.runLooper(0.5);
        AppTestSupport.findText("确定").performClick();
        AppTestSupport.runLooper(1);
        assertNotNull(AppTestSupport.findText("暂无内容"));
        // The server's list must no longer contain the id, not just the screen.
        assertFalse(MySupport.call("api/AppreciateVideo/getCollectList?page=1&size=20").contains("\"501\""));
    }

    @Test
    public void refreshAfterTheLastCollectIsUndoneElsewhereEmptiesTheList() throws Exception {
        MySupport.call("api/AppreciateVideo/likeSortVideo?videoId=501");
        open();
        UserCollectFragment videos = (UserCollectFragment) screen.fragments.get(1);
        assertEquals(1, videos.shortVideoAdapter.getData().size());
        // The same call a second time undoes the collect, shown by the list size going from 1 to 0
        // after the refresh.
        MySupport.call("api/AppreciateVideo/likeSortVideo?videoId=501");
        // The pull-to-refresh triggered here is the only thing that makes the screen see the
        // server change.
        videos.mPtrFrame.autoRefresh();
        AppTestSupport.runLooper(2);
        assertEquals(0, videos.shortVideoAdapter.getData().size());
    }

    @Test
    public void tutorialsTabListsAndOpensTutorials() throws Exception {
        open();
        // The tutorial title comes from the backend's seeded data.
        assertNotNull(AppTestSupport.findText("认识时间线"));
        row(0, 0).findViewById(R.id.item_all).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TutorialDetailActivity.class.getName(), next.getComponent().getClassName());
        // 301 is the seeded tutorial's id, passed under the "videoId" extra.
        assertEquals(301, next.getIntExtra("videoId", 0));
    }
}
