/*
 * Robolectric tests of the short-video list fragment, hosted alone in a bare FragmentActivity and
 * run against the local test backend. Each test adds the fragment and runs the looper so that the
 * queued type and list requests finish. It then checks the request log and the adapters, and
 * clicks a row to capture the Intent that would start ShotVideoDetailActivity. That click also
 * fills the static MyApplication.shotVideoList, which outlives the fragment, so tearDown empties
 * it after every test.
 */
package com.evbenor.client.ui.shortvideo;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.evbenor.client.AppTestSupport;
import com.evbenor.client.R;
import com.evbenor.client.common.MyApplication;
import com.evbenor.client.module.shotvideo.ShotVideoBean;
import com.evbenor.client.ui.init.InitActivityTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShotVideoListFragmentTest {

    @Before
    public void setUp() {
        AppTestSupport.freshBackend();
    }

    @After
    public void tearDown() {
        // The list is static and is filled by the row clicks below, so a test that clicks would
        // otherwise leave videos behind for the next one.
        MyApplication.shotVideoList.clear();
    }

    @Test
    public void typeTabsLoadTheirVideosAndAVideoOpensThePlayerOverTheList() throws Exception {
        // A plain FragmentActivity keeps MainActivity's other tabs and their requests out of the
        // request log.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShotVideoListFragment f = ShotVideoListFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // Three seconds of looper time let the type query finish and then the list query for the
        // first type, which the fragment selects by default.
        AppTestSupport.runLooper(3);

        assertTrue(BackendServer.requests().toString().contains("queryAllTypes?type=0"));
        // The seeded data has three top types, and the first one (topType 1) is loaded with page 1
        // and size 20.
        assertEquals(3, f.conditionAdapter.getData().size());
        assertTrue(BackendServer.requests().toString().contains("queryVideoList?topType=1&page=1&size=20"));
        assertTrue(f.adapter.getData().size() > 0);
        for (ShotVideoBean.DataBean v : f.adapter.getData()) assertEquals(1, v.getTopType());

        // Clicking the second type tab's content view switches to topType 2, which starts again
        // from page 1 rather than appending.
        f.mCondition.getChildAt(1).findViewById(R.id.mContent).performClick();
        AppTestSupport.runLooper(3);
        assertTrue(BackendServer.requests().toString().contains("queryVideoList?topType=2&page=1&size=20"));
        assertTrue(f.adapter.getData().size() > 0);
        for (ShotVideoBean.DataBean v : f.adapter.getData()) assertEquals(2, v.getTopType());

        // With the list at its top, child 1 is adapter position 1, which is why the position extra
        // must be 1.
        f.mRecycleView.getChildAt(1).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ShotVideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));
        assertEquals(2, next.getIntExtra("topType", -1));
        // The click copies the whole adapter list into the static list, and the detail screen
        // receives only an index into it.
        assertEquals(f.adapter.getData().size(), MyApplication.shotVideoList.size());
        assertEquals(f.adapter.getData().get(1).getId(), MyApplication.shotVideoList.get(1).getId());
    }

    @Test
    public void aVideoAfterAnEmptyCompilationOpensThatVideo() throws Exception {
        JsonObject seed = InitActivityTest.seed();
        // Copies the first seeded short video, gives it id "590" and type 1, and empties its
        // compilations, so the list starts with an empty compilation.
        JsonObject empty = seed.getAsJsonArray("shortVideos").get(0).getAsJsonObject().deepCopy();
        empty.addProperty("id", "590");
        empty.addProperty("type", 1);
        empty.add("compilations", new JsonArray());
        JsonArray videos = new JsonArray();
        videos.add(empty);
        videos.addAll(seed.getAsJsonArray("shortVideos"));
        seed.add("shortVideos", videos);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShotVideoListFragment f = ShotVideoListFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        AppTestSupport.runLooper(3);
        assertEquals("590", f.adapter.getData().get(0).getId());

        // This goes by adapter position, not child index, so it always hits the row right after
        // the empty compilation.
        f.mRecycleView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        // The extra is not required to be 1: the test only needs it to point, inside the static
        // list, at the same video as the clicked row.
        int position = next.getIntExtra("position", -1);
        assertEquals(f.adapter.getData().get(1).getId(), MyApplication.shotVideoList.get(position).getId());
    }
}
