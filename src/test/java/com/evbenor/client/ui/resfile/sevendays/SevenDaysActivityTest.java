/*
 * Opens the seven-day plan screen, which must request its list with type pr. It then checks two
 * days' first steps: the day at list position 1 opens the tutorial detail for video id 301, and
 * the day at position 7 starts the video player with that day's URL. tapStep finds the inner step
 * list inside a day's row, clicks its first item, and returns the intent the click started.
 */
package com.evbenor.client.ui.resfile.sevendays;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.netschool.ui.center.activity.PlayVideoActivity;
import com.evbenor.client.AppTestSupport;
import com.evbenor.client.R;
import com.evbenor.client.ui.tutorial.detail.TutorialDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SevenDaysActivityTest {
    RecyclerView days;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        BackendServer.reset();
    }

    /** Taps the first step of the day at the list position (the header sits at 0) and returns what it started. */
    Intent tapStep(int position) throws Exception {
        // Rows beyond the screen have no view holder until scrolled to. The half-second run lets
        // the list lay them out.
        days.scrollToPosition(position);
        AppTestSupport.runLooper(0.5);
        RecyclerView steps = days.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.mRecyclerView);
        steps.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_all).performClick();
        AppTestSupport.runLooper(0.5);
        // The started intent is read from the application's shadow, not the activity's.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void daysOpenTheirCourseOrPlayTheirVideo() throws Exception {
        SevenDaysActivity screen = Robolectric.buildActivity(SevenDaysActivity.class).setup().get();
        AppTestSupport.runLooper(1);
        assertTrue(BackendServer.requests().toString().contains("api/quick/getList?type=pr"));
        assertNotNull(AppTestSupport.findText("DAY1"));
        // The days list is taken from the first fragment only after the list request has been
        // answered and DAY1 is shown.
        days = screen.fragments.get(0).getView().findViewById(R.id.mRecyclerView);

        // Position 1 is the first day, since the header takes position 0.
        Intent course = tapStep(1);
        assertEquals(TutorialDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(301, course.getIntExtra("videoId", 0));

        Intent play = tapStep(7);
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("https://cdn.example/video/day_7.mp4", play.getStringExtra(PlayVideoActivity.EXTRA_VIDEO_URL));
    }
}
