/*
 * Robolectric test of the schedule tab on the course detail screen, opened on lesson 1102. It
 * checks that the indicator container is hidden, and that tapping the row for lesson 1101 selects
 * and titles that lesson. It then rates the lesson and checks that the evaluate request names it
 * and that the row's button switches to the already-evaluated label.
 */
package com.client.ytkorean.netschool.ui.my.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.SchoolLogin;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivityTest;
import com.evbenor.client.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ClassesScheduleFragmentTest {

    @Before
    public void setUp() throws Exception {
        SchoolLogin.login();
    }

    @After
    public void tearDown() {
        SchoolLogin.logout();
    }

    /**
     * Forces a 1080x4000 layout so view holders exist, then maps the lesson id to an adapter
     * position through findPositionById.
     */
    static View row(ClassesScheduleFragment f, long id) {
        RecyclerView rv = f.rv_course;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(f.courseAdapter.findPositionById(id)).itemView;
    }

    @Test
    public void tappingFirstLessonPlaysItAndRatingIsSent() throws Exception {
        ClassesCourseActivity a = ClassesCourseActivityTest.open(101, 1102);
        a.contractDialog.dismiss();
        ClassesScheduleFragment f = a.scheduleFragment;
        assertEquals(View.GONE, f.indicator_container.getVisibility());

        row(f, 1101).performClick();
        SchoolLogin.run(1);
        // The screen opened on 1102, so reading 1101 here proves the tap changed the selection.
        assertEquals(1101, a.getSelectedLesson().getId());
        assertEquals("课程导学", ((TextView) a.findViewById(R.id.tv_video_title)).getText().toString());

        row(f, 1101).findViewById(R.id.bt_evaluation).performClick();
        // The rating is set on the dialog's bar directly, and the submit button is then found by
        // its label.
        f.evaluateDialog.ratingBar.setRating(4);
        AppTestSupport.findText("提交").performClick();
        SchoolLogin.run(1);
        assertTrue(BackendServer.lastBody("api/user/lessonEvaluate").contains("1101"));
        // The row is fetched again after the submit so the rebound button text is read.
        assertEquals(a.getString(R.string.course_detail_have_evaluation_bt),
                ((TextView) row(f, 1101).findViewById(R.id.bt_evaluation)).getText().toString());
    }
}
