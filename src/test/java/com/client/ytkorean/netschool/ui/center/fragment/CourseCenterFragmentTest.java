/*
 * Tests the older course centre fragment, added by hand over the main screen and filled from the
 * seed. It checks the header name, the audition and open course sections, and the button that
 * opens all courses. The second test edits the seed's netschool object in place. It adds a second
 * audition group, then removes it and empties the open course tags before a pull-to-refresh. This
 * shows that sections whose data is gone end up hidden or empty.
 */
package com.client.ytkorean.netschool.ui.center.fragment;

import android.content.Intent;
import android.view.View;

import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.SchoolLogin;
import com.client.ytkorean.netschool.ui.center.activity.AllCourseActivity;
import com.client.ytkorean.netschool.ui.main.NetSchoolMainActivity;
import com.evbenor.client.AppTestSupport;
import com.evbenor.client.ui.init.InitActivityTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseCenterFragmentTest {

    @Before
    public void setUp() throws Exception {
        SchoolLogin.login();
    }

    @After
    public void tearDown() {
        SchoolLogin.logout();
    }

    @Test
    public void oldCentreShowsAuditionSectionsAndOpensAllCourses() throws Exception {
        NetSchoolMainActivity a = Robolectric.buildActivity(NetSchoolMainActivity.class).setup().get();
        CourseCenterFragment f = new CourseCenterFragment();
        // commitNow attaches the fragment at once, so its views exist before the looper runs.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        SchoolLogin.run(2);
        assertEquals("小明", f.tv_name.getText().toString());
        assertEquals(View.VISIBLE, f.rl_interest_course.getVisibility());
        assertEquals("试听课", f.tv_interest_course_tip_1.getText().toString());
        assertEquals("课程导学", f.interestAdapter.getData().get(0).getTitle());
        assertEquals("公开课", f.tv_open_course_tip_1.getText().toString());

        // Drains any start the main screen already recorded, so the next read returns the click's
        // intent.
        shadowOf(a).getNextStartedActivity();
        f.getView().findViewById(R.id.bt_interest_course_all).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(AllCourseActivity.class.getName(), started.getComponent().getClassName());
        // From must be 1, and the default of -1 would show a missing extra.
        assertEquals(1, started.getIntExtra(AllCourseActivity.EXTRA_FROM, -1));
    }

    @Test
    public void refreshWithoutTheSecondGroupOrOpenTagsHidesWhatIsGone() throws Exception {
        JsonObject school = InitActivityTest.seed().getAsJsonObject("netschool");
        JsonArray groups = school.getAsJsonArray("auditionInterest");
        // deepCopy makes the added group independent, so setting its title leaves the first
        // group's title unchanged.
        JsonObject second = groups.get(0).getAsJsonObject().deepCopy();
        second.addProperty("title", "进阶试听");
        groups.add(second);
        NetSchoolMainActivity a = Robolectric.buildActivity(NetSchoolMainActivity.class).setup().get();
        CourseCenterFragment f = new CourseCenterFragment();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        SchoolLogin.run(2);
        // With two groups, the second interest block is visible and carries the new title.
        assertEquals(View.VISIBLE, f.rl_interest_course_en.getVisibility());
        assertEquals("进阶试听", f.tv_interest_course_en_tip_1.getText().toString());
        assertEquals(1, f.openAdapter.getData().size());

        // Removing the group and emptying subBean change the seed before the refresh asks for it
        // again.
        groups.remove(1);
        school.getAsJsonObject("auditionOpen").add("subBean", new JsonArray());
        // autoRefresh starts the pull-to-refresh animation. run() moves the clock 1 ms per task,
        // so the animation ends and the reload lands within two seconds.
        f.mPtrClassicFrameLayout.autoRefresh();
        SchoolLogin.run(2);
        assertEquals(View.GONE, f.rl_interest_course_en.getVisibility());
        // The open section keeps its title while its list becomes empty.
        assertEquals("公开课", f.tv_open_course_tip_1.getText().toString());
        assertEquals(0, f.openAdapter.getData().size());
    }
}
