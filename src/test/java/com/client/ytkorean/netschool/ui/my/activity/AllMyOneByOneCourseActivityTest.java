/*
 * Robolectric tests of the one-to-one appointments screen, opened from the school main screen
 * after the PHONE user signs in. The first test checks the upcoming and past lists, then opens a
 * teacher's comment from a past row. It then cancels an upcoming appointment through the confirm
 * dialog and checks that only that entry leaves the upcoming list. The second test rewrites the
 * seed so the first one-to-one lesson fell yesterday at noon, and checks that the row shows that
 * day's date.
 */
package com.client.ytkorean.netschool.ui.my.activity;

import android.widget.TextView;

import com.client.ytkorean.library_base.utils.DataPreferences;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.netschool.NetSchoolTestSupport;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.ui.main.NetSchoolMainActivity;
import com.evbenor.client.AppTestSupport;
import com.evbenor.client.ui.init.InitActivityTest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static com.client.ytkorean.netschool.NetSchoolTestSupport.find;
import static com.client.ytkorean.netschool.NetSchoolTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AllMyOneByOneCourseActivityTest {

    @Before
    public void setUp() throws Exception {
        NetSchoolTestSupport.setUp(NetSchoolTestSupport.PHONE);
        DataPreferences.getInstance().setOpenGuideTwo(true);
    }

    @After
    public void tearDown() {
        NetSchoolTestSupport.tearDown();
    }

    @Test
    public void allAppointmentsWithHistoryShowTheTeachersComment() throws Exception {
        NetSchoolMainActivity school = NetSchoolTestSupport.openSchool();
        school.findViewById(R.id.bt_all_1v1).performClick();
        AllMyOneByOneCourseActivity a = Robolectric.buildActivity(AllMyOneByOneCourseActivity.class,
                NetSchoolTestSupport.nextStarted()).setup().get();
        NetSchoolTestSupport.run(2);
        assertNotNull(find(a.rv_my_class, "李老师"));
        // The same teacher text also appears in the upcoming list, so the expired list is searched
        // explicitly to press that row's feedback button.
        row(find(a.rv_course_expired, "王老师")).findViewById(R.id.bt_feedback).performClick();
        NetSchoolTestSupport.run(1);
        // The comment text only shows once the feedback dialog has loaded it, so the run call
        // above must come before this lookup.
        assertNotNull(AppTestSupport.findText("完成得很好，节奏把握准确。"));

        // The comment's dialog closed, an upcoming lesson is cancelled through the confirm dialog.
        ShadowDialog.getLatestDialog().cancel();
        // This time the upcoming list is searched, because only that row carries the cancel
        // button.
        row(find(a.rv_my_class, "王老师")).findViewById(R.id.bt_cancel).performClick();
        // The latest dialog is now the confirm dialog that the cancel click opened, not the
        // comment dialog cancelled above.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        NetSchoolTestSupport.run(2);
        // Both checks together show that the cancel removed just the one appointment, and the
        // other upcoming entry stayed in the list.
        assertNull(find(a.rv_my_class, "王老师"));
        assertNotNull(find(a.rv_my_class, "李老师"));
    }

    @Test
    public void aLessonYesterdayShowsItsDateNotToday() throws Exception {
        // Yesterday at 12:00 is well inside the previous calendar day, so the lesson is in the
        // past and on a different date than today whatever the hour the test runs.
        Calendar noon = Calendar.getInstance();
        noon.add(Calendar.DAY_OF_MONTH, -1);
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 0);
        // The seed is edited before the school screen opens, so the screens built after this point
        // see the new lesson times.
        JsonObject lesson = InitActivityTest.seed().getAsJsonObject("netschool").getAsJsonArray("oneToOne").get(0).getAsJsonObject();
        lesson.addProperty("startTime", noon.getTimeInMillis());
        // 30 * 60000L is 1,800,000 ms, so the lesson ends at 12:30; the L suffix keeps the sum in
        // long arithmetic.
        lesson.addProperty("endTime", noon.getTimeInMillis() + 30 * 60000L);
        NetSchoolMainActivity school = NetSchoolTestSupport.openSchool();
        school.findViewById(R.id.bt_all_1v1).performClick();
        AllMyOneByOneCourseActivity a = Robolectric.buildActivity(AllMyOneByOneCourseActivity.class,
                NetSchoolTestSupport.nextStarted()).setup().get();
        NetSchoolTestSupport.run(2);
        // The expected text is built with the same TimeUtil pattern, so the assert does not depend
        // on the day the test runs.
        assertEquals(TimeUtil.longToString(noon.getTimeInMillis(), "MM/dd"),
                ((TextView) row(find(a.rv_course_expired, "王老师")).findViewById(R.id.tv_date)).getText().toString());
    }
}
