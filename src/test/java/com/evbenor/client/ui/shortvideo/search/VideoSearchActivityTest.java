/*
 * Robolectric test of the tag picker that is opened from the feed tab of MainActivity. The test
 * taps search on the feed fragment and takes the picker Intent from the recorded started
 * activities, then builds the picker itself from that Intent. It checks that the picker loads type
 * 1 tags, shows its groups, and that picking a tag closes it and reloads the feed with that tag's
 * secondType.
 */
package com.evbenor.client.ui.shortvideo.search;

import android.content.Intent;
import android.view.View;

import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.evbenor.client.AppTestSupport;
import com.evbenor.client.R;
import com.evbenor.client.ui.main.MainActivity;
import com.evbenor.client.ui.shortvideo.ShotVideoDetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoSearchActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        BackendServer.reset();
        // lastClickTime is static and survives between tests, so setting it one interval below
        // zero lets the first click through the double-click guard.
        DoubleClickUtils.lastClickTime = -DoubleClickUtils.MIN_INTERVAL;
    }

    /**
     * Walks up the parents of a text view until it reaches the item_all row, which holds the click
     * listener. If no ancestor has that id, the cast or getId on the root ends the loop with an
     * exception.
     */
    static View tagOf(View text) {
        View v = text;
        while (v.getId() != R.id.item_all) v = (View) v.getParent();
        return v;
    }

    @Test
    public void pickerShowsTwoTagGroupsAndATagFiltersTheFeedAndCloses() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.runLooper(1);
        main.setCurrentPage(1);
        AppTestSupport.runLooper(1);
        ShotVideoDetailFragment feed = (ShotVideoDetailFragment) main.fragments.get(1);
        feed.mSearch.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        while (intent.getComponent() == null) intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoSearchActivity.class.getName(), intent.getComponent().getClassName());

        // Robolectric only records the start, so the picker is built by hand from the captured
        // Intent to receive the same extras.
        VideoSearchActivity picker = Robolectric.buildActivity(VideoSearchActivity.class, intent).setup().get();
        AppTestSupport.runLooper(1);
        assertTrue(BackendServer.requests().toString().contains("api/AppreciateVideo/queryAllTypes?type=1"));
        assertNotNull(AppTestSupport.findText("热门场景"));
        assertNotNull(AppTestSupport.findText("调色"));
        assertNotNull(AppTestSupport.findText("热门软件"));
        tagOf(AppTestSupport.findText("After Effects")).performClick();
        AppTestSupport.runLooper(2);
        assertTrue(picker.isFinishing());
        // In the seeded data the "After Effects" tag has secondType 12, so the feed's first video
        // must carry that type.
        assertTrue(BackendServer.requests().toString().contains("queryVideoList?size=10&secondType=12"));
        assertEquals(12, feed.videoList.get(0).getSecondType());
    }
}
