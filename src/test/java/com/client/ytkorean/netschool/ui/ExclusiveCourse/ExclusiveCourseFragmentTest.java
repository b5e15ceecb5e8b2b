/*
 * Checks the 1v1 tab of the school main screen. Project tabs come from the seed, and subject
 * buttons and a date range refilter the teacher list through the backend. A teacher row opens the
 * reservation screen for that teacher. Two tests first edit the seed's first teacher in place, to
 * cover a sixth subject and a name that holds a percent sign. Helpers lay out a list so its rows
 * exist, open the tab, and fetch a seed teacher.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.SchoolLogin;
import com.client.ytkorean.netschool.module.exclusive.TeachersListBean;
import com.client.ytkorean.netschool.ui.ExclusiveCourse.TeachDetail.TeacherReserveActivity;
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

import backend.BackendServer;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExclusiveCourseFragmentTest {

    @Before
    public void setUp() throws Exception {
        SchoolLogin.login();
    }

    @After
    public void tearDown() {
        SchoolLogin.logout();
    }

    /**
     * Measures and lays out the list at a fixed 1080 by 4000 pixels so the adapter binds rows.
     * Without this, findViewHolderForAdapterPosition returns null and the itemView access throws.
     */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Lets the main screen's first requests finish, switches to the 1v1 tab and waits two clock
     * seconds. It returns the last ExclusiveCourseFragment held by the fragment manager, or null
     * if none is attached.
     */
    static ExclusiveCourseFragment open1v1(NetSchoolMainActivity a) throws Exception {
        SchoolLogin.run(1);
        a.rb_my_1v1.performClick();
        SchoolLogin.run(2);
        ExclusiveCourseFragment f = null;
        for (Fragment x : a.getSupportFragmentManager().getFragments())
            if (x instanceof ExclusiveCourseFragment) f = (ExclusiveCourseFragment) x;
        return f;
    }

    /**
     * Gson's getters return the seed's own teacher object, not a copy, so edits to it change the
     * seed itself.
     */
    static JsonObject teacher(int index) throws Exception {
        return InitActivityTest.seed().getAsJsonObject("netschool").getAsJsonArray("teachers").get(index).getAsJsonObject();
    }

    @Test
    public void projectSubjectAndDatesFilterTeachersAndTeacherOpensReservation() throws Exception {
        NetSchoolMainActivity a = Robolectric.buildActivity(NetSchoolMainActivity.class).setup().get();
        ExclusiveCourseFragment f = open1v1(a);
        // There is one tab per seed project, in seed order.
        assertEquals(Arrays.asList("影视剪辑", "影视调色"), f.titles);

        // The first project page starts with both seed teachers, and its second subject button
        // carries that subject's name.
        ExclusiveCourseContentFragment page = (ExclusiveCourseContentFragment) f.fragments.get(0);
        assertEquals(2, page.adapter.getData().size());
        assertEquals("特效", page.rbType2.getText().toString());
        // Choosing that subject asks the backend again and leaves one teacher with make status 0.
        page.rbType2.performClick();
        SchoolLogin.run(1);
        assertEquals(1, page.adapter.getData().size());
        assertEquals("张老师", page.adapter.getData().get(0).getUsername());
        assertEquals(0, page.adapter.getData().get(0).getMakeStatus());

        // Both pickers are accepted with their default dates, and search reloads the list. The
        // same teacher then has status 1, and the row shows its mOver mark.
        page.mStartTime.performClick();
        AppTestSupport.findText("确定").performClick();
        page.mEndTime.performClick();
        AppTestSupport.findText("确定").performClick();
        page.mSearch.performClick();
        SchoolLogin.run(1);
        assertEquals(1, page.adapter.getData().get(0).getMakeStatus());
        assertEquals(View.VISIBLE, row(page.mRecycle, 0).findViewById(R.id.mOver).getVisibility());

        // Clicking the row starts the reservation screen with the teacher bean as the serializable
        // data extra, here user id 3.
        row(page.mRecycle, 0).findViewById(R.id.all_item).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(TeacherReserveActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, ((TeachersListBean.DataBean) started.getSerializableExtra("data")).getUserId());
    }

    @Test
    public void aProjectWithMoreThanFiveSubjectsStillFiltersByTheFifth() throws Exception {
        // Appends four subjects with ids 11 to 14. The test then expects the project to list six
        // subjects and the fifth button to show the last one added.
        JsonArray subjects = teacher(0).getAsJsonArray("subjects");
        String[] names = {"字幕", "包装", "音效", "动画"};
        for (int i = 0; i < names.length; i++) {
            JsonObject subject = new JsonObject();
            subject.addProperty("id", 11 + i);
            subject.addProperty("name", names[i]);
            subjects.add(subject);
        }
        NetSchoolMainActivity a = Robolectric.buildActivity(NetSchoolMainActivity.class).setup().get();
        ExclusiveCourseContentFragment page = (ExclusiveCourseContentFragment) open1v1(a).fragments.get(0);
        assertEquals(6, page.projectType.getSubjects().size());
        assertEquals(View.VISIBLE, page.rbType5.getVisibility());
        assertEquals("动画", page.rbType5.getText().toString());
        page.rbType5.performClick();
        SchoolLogin.run(1);
        // The filter request must carry eduSubject=14, the id given above to the last added
        // subject.
        assertTrue(BackendServer.requests().stream().anyMatch(r -> r.contains("getTeacherList") && r.contains("eduSubject=14")));
        assertEquals("王老师", page.adapter.getData().get(0).getUsername());
    }

    @Test
    public void teacherNameWithAPercentSignShowsWithItsPrice() throws Exception {
        // The percent sign must reach the row text unchanged. It is followed by two spaces and the
        // price, giving the full string asserted below.
        teacher(0).addProperty("username", "王老师100%好评");
        NetSchoolMainActivity a = Robolectric.buildActivity(NetSchoolMainActivity.class).setup().get();
        ExclusiveCourseContentFragment page = (ExclusiveCourseContentFragment) open1v1(a).fragments.get(0);
        assertEquals("王老师100%好评  199课程点", ((TextView) row(page.mRecycle, 0).findViewById(R.id.mName)).getText().toString());
    }
}
