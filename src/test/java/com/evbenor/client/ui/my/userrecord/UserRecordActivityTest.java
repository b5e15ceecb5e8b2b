/*
 * Drives the list of the user's own works after MySupport.in. The screen loads its rows from the
 * backend, and the first row's share icon opens a popup. The popup's delete entry leads to a
 * choice picked by its label. The test then expects a delete request for work 801, one row fewer
 * in the adapter, and a fresh list call without the deleted title. Looper time is spent with
 * frames instead of a plain idle because the refresh header keeps reposting itself.
 */
package com.evbenor.client.ui.my.userrecord;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evbenor.client.AppTestSupport;
import com.evbenor.client.R;
import com.evbenor.client.ui.my.MySupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserRecordActivityTest {

    @After
    public void tearDown() {
        MySupport.out();
    }

    /**
     * Runs the main looper frame by frame, moving the clock 16 ms before each: the pull-to-refresh
     * header animates by reposting itself, which a plain idle never leaves.
     */
    static void frames(int n) throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < n; i++) {
            Thread.sleep(5);
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            // At most 50 tasks run per frame, so a task that keeps reposting cannot hold one frame
            // forever. The inner loop stops early as soon as the looper is idle.
            for (int k = 0; k < 50 && !looper.isIdle(); k++) looper.runOneTask();
        }
    }

    /**
     * The timeout bounds the 420 frames the test runs in all (150 + 60 + 60 + 150). Each frame
     * also sleeps 5 ms of real time.
     */
    @Test(timeout = 120000)
    public void worksAreListedAndOneIsDeleted() throws Exception {
        AppTestSupport.startBackend();
        BackendServer.reset();
        MySupport.in();
        UserRecordActivity screen = Robolectric.buildActivity(UserRecordActivity.class).setup().get();
        frames(150);
        assertTrue(AppTestSupport.received("api/videoUserWork/userList"));
        assertNotNull(AppTestSupport.findText("我的第一个作品"));
        // The row count is taken after loading, so the later check of before - 1 measures only the
        // deletion.
        int before = screen.adapter.getDataList().size();

        RecyclerView list = screen.findViewById(R.id.rv_record);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_share).performClick();
        frames(60);
        List<View> windows = AppTestSupport.windows();
        // The last entry of the windows list is taken as the popup that the share click just
        // opened.
        windows.get(windows.size() - 1).findViewById(R.id.rl_del).performClick();
        frames(60);
        MySupport.pick("删除");
        frames(150);
        assertTrue(AppTestSupport.received("api/videoUserWork/del/801"));
        assertEquals(before - 1, screen.adapter.getDataList().size());
        assertFalse(MySupport.call("api/videoUserWork/userList?page=1&size=20").contains("我的第一个作品"));
    }
}
