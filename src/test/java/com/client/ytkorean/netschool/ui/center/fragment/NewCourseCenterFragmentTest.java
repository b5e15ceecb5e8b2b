/*
 * Drives the newer course centre tab of the main screen. It covers the header text, one page per
 * project, and a course row that opens the course screen. It also covers inline video players,
 * where whichever poster was clicked last takes the current-player slot.
 */
package com.client.ytkorean.netschool.ui.center.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.widgets.videoview.Jzvd;
import com.client.ytkorean.library_base.widgets.videoview.MyJzvdStd;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.SchoolLogin;
import com.client.ytkorean.netschool.ui.main.NetSchoolMainActivity;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;
import com.evbenor.client.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewCourseCenterFragmentTest {

    @Before
    public void setUp() throws Exception {
        SchoolLogin.login();
    }

    @After
    public void tearDown() {
        SchoolLogin.logout();
    }

    /**
     * Measures and lays out any view at 1080 by 4000 pixels so nested lists bind their rows, and
     * returns the same view for chaining.
     */
    static View layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
        return v;
    }

    @Test
    public void centreTabShowsHeaderAndProjectPagesWhoseCoursesOpenThePlayer() throws Exception {
        NetSchoolMainActivity a = Robolectric.buildActivity(NetSchoolMainActivity.class).setup().get();
        SchoolLogin.run(1);
        a.rb_curriculum_center.performClick();
        SchoolLogin.run(2);
        NewCourseCenterFragment f = a.courseCenterFragment;
        assertEquals("小明", f.tvName.getText().toString());
        // The tip must equal the resource string formatted with 2.
        assertEquals(a.getString(R.string.course_center_tip_1, 2), f.tvTip1.getText().toString());
        assertEquals("影视调色", f.titles[1]);

        CourseDetailFragment page = (CourseDetailFragment) f.fragments.get(0);
        // The first project page holds five items, and the open course sits at position 4.
        assertEquals(5, page.items.size());
        RecyclerView outer = (RecyclerView) layout(page.mRecycleView);
        // Clicking this row's poster makes its player current with the open course URL.
        View open = outer.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("剪辑公开课", ((TextView) open.findViewById(R.id.tv_title)).getText().toString());
        ((MyJzvdStd) open.findViewById(R.id.video)).posterImageView.performClick();
        assertEquals("https://cdn.example/video/open_1.mp4", Jzvd.CURRENT_JZVD.url);
        // A poster on the second page then takes the current-player slot, and the static playing
        // flag stays set.
        CourseDetailFragment next = (CourseDetailFragment) f.fragments.get(1);
        View other = layout(next.mRecycleView).findViewById(R.id.video);
        ((MyJzvdStd) other).posterImageView.performClick();
        assertSame(other, Jzvd.CURRENT_JZVD);
        assertTrue("a started player leaves the flag set", MyJzvdStd.isPlaying);

        // Position 0 holds a nested course list, which needs its own layout pass before its first
        // row can be clicked.
        RecyclerView courses = outer.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mRecycleView);
        ((RecyclerView) layout(courses)).getChildAt(0).findViewById(R.id.item_all).performClick();
        // The row must open ClassesCourseActivity with course id 101.
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(ClassesCourseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(101, started.getLongExtra(ClassesCourseActivity.EXTRA_COURSE_ID, 0));
    }
}
