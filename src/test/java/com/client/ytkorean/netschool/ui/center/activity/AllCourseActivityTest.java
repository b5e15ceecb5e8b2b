/*
 * Opens the all-courses screen on a given tag. It checks one page per project, selection of the
 * page for that tag, and three lists on that page filled from the backend. Clicking a learning row
 * must start the course screen with course and lesson ids.
 */
package com.client.ytkorean.netschool.ui.center.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.netschool.SchoolLogin;
import com.client.ytkorean.netschool.ui.center.fragment.AllCourseSubFragment;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;
import com.evbenor.client.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AllCourseActivityTest {

    @Before
    public void setUp() throws Exception {
        SchoolLogin.login();
    }

    @After
    public void tearDown() {
        SchoolLogin.logout();
    }

    @Test
    public void tagPageListsItsCoursesAndLearnCourseOpensPlayer() throws Exception {
        // With tag 2 and from 0, the pager must land on the second page, index 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllCourseActivity.class)
                .putExtra(AllCourseActivity.EXTRA_TAG_ID, 2).putExtra(AllCourseActivity.EXTRA_FROM, 0);
        AllCourseActivity a = Robolectric.buildActivity(AllCourseActivity.class, intent).setup().get();
        // Two clock seconds cover the tag request and the page's course requests.
        SchoolLogin.run(2);
        assertEquals(Arrays.asList("影视剪辑", "影视调色"), a.titles);
        assertEquals(1, a.mVpBottom.getCurrentItem());

        // Each of the page's learning, interest and open lists is checked by its first entry. The
        // interest entry keeps lesson id 1201.
        AllCourseSubFragment f = (AllCourseSubFragment) a.fragments.get(1);
        assertEquals("调色进阶班", f.learnAdapter.getData().get(0).getName());
        assertEquals(1201, f.interestAdapter.getData().get(0).getLeessonId());
        assertEquals("调色公开课", f.openAdapter.getData().get(0).getTitle());
        assertTrue(AppTestSupport.received("api/commodity/interestCourse"));

        // The list needs a measure and layout pass before its first row has a view holder to
        // click.
        RecyclerView rv = f.rv_course_all_1;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(ClassesCourseActivity.class.getName(), started.getComponent().getClassName());
        // The click passes course 102 and lesson 1201 as long extras, and 0 means the extra is
        // missing.
        assertEquals(102, started.getLongExtra(ClassesCourseActivity.EXTRA_COURSE_ID, 0));
        assertEquals(1201, started.getLongExtra(ClassesCourseActivity.EXTRA_LESSON_ID, 0));
    }
}
