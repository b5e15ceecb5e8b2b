/*
 * Robolectric test of the collection tab on the course detail screen. It collects a lesson, then
 * checks that the tab count reads 1 and that the row shows the lesson with today's date. After
 * another lesson is selected, the row's play button must select the collected lesson again. Rating
 * the row must send an evaluate request naming it. A long press with confirm must empty the list
 * and set the tab count back to 0.
 */
package com.client.ytkorean.netschool.ui.my.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.utils.TimeUtil;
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
public class ClassesCollectionFragmentTest {

    @Before
    public void setUp() throws Exception {
        SchoolLogin.login();
    }

    @After
    public void tearDown() {
        SchoolLogin.logout();
    }

    /**
     * Robolectric does not lay out a RecyclerView by itself; measuring and laying it out at an
     * exact 1080x4000 creates the view holders, so the asked position must fit inside that area.
     */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void collectedLessonIsListedByDatePlayedRatedAndUncollected() throws Exception {
        ClassesCourseActivity a = ClassesCourseActivityTest.open(101, 1102);
        a.contractDialog.dismiss();
        a.findViewById(R.id.bt_collection).performClick();
        SchoolLogin.run(1);
        // Page index 1 is the collection tab; the run call lets its list load.
        a.vp_classes.setCurrentItem(1);
        SchoolLogin.run(1);
        // The tab title is the format string filled with the collected count, here 1.
        assertEquals(a.getString(R.string.course_detail_tab_4, 1), a.tab_layout.getTitleView(1).getText().toString());

        ClassesCollectionFragment f = a.collectionFragment;
        assertEquals(1, f.collectAdapter.getData().size());
        View row = row(f.rv_collection, 0);
        assertEquals("剪辑基础", ((TextView) row.findViewById(R.id.tv_class_name)).getText().toString());
        // Formatting the current time with the same pattern checks that the collection date is
        // today.
        assertEquals(TimeUtil.longToString(System.currentTimeMillis(), "yyyy/MM/dd"),
                ((TextView) row.findViewById(R.id.tv_collection_date)).getText().toString());

        // The first lesson is selected first, so that selecting lesson 1102 later shows the play
        // click did it, not the original open.
        a.selectLesson(a.getCourseDetail().getData().getSections().get(0).getLessons().get(0));
        SchoolLogin.run(1);
        row.findViewById(R.id.bt_play).performClick();
        SchoolLogin.run(1);
        assertEquals(1102, a.getSelectedLesson().getId());

        row.findViewById(R.id.bt_evaluation).performClick();
        f.evaluateDialog.ratingBar.setRating(5);
        AppTestSupport.findText("提交").performClick();
        SchoolLogin.run(1);
        assertTrue(BackendServer.lastBody("api/user/lessonEvaluate").contains("1102"));

        // The row is fetched again, since the rating may have rebound the list.
        row(f.rv_collection, 0).performLongClick();
        AppTestSupport.findText(a.getString(R.string.collect_cancel_dialog));
        f.cancelDialog.findViewById(R.id.bt_ok).performClick();
        SchoolLogin.run(1);
        // Both the adapter data and the tab title must reflect the removal.
        assertEquals(0, f.collectAdapter.getData().size());
        assertEquals(a.getString(R.string.course_detail_tab_4, 0), a.tab_layout.getTitleView(1).getText().toString());
    }
}
