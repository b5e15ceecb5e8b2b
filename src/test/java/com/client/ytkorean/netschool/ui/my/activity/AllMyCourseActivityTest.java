/*
 * Robolectric test of the all-classes screen, reached from the school main screen. It checks that
 * a current course and an expired course are both listed. It then applies for an extension on the
 * expired course and checks that two extension requests reach the backend and that the remaining
 * count drops from 2 to 1. Each test signs in as the PHONE user through NetSchoolTestSupport and
 * sets the guide flag first, and tearDown undoes that setup.
 */
package com.client.ytkorean.netschool.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import com.client.ytkorean.library_base.utils.DataPreferences;
import com.client.ytkorean.netschool.NetSchoolTestSupport;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.ui.main.NetSchoolMainActivity;
import com.evbenor.client.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.client.ytkorean.netschool.NetSchoolTestSupport.find;
import static com.client.ytkorean.netschool.NetSchoolTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AllMyCourseActivityTest {

    @Before
    public void setUp() throws Exception {
        NetSchoolTestSupport.setUp(NetSchoolTestSupport.PHONE);
        // Set before any screen is built, so every test starts with the same guide flag.
        DataPreferences.getInstance().setOpenGuideTwo(true);
    }

    @After
    public void tearDown() {
        NetSchoolTestSupport.tearDown();
    }

    @Test
    public void allClassesListHistoryAndAnExpiredCourseIsExtended() throws Exception {
        NetSchoolMainActivity school = NetSchoolTestSupport.openSchool();
        school.findViewById(R.id.bt_all_classes).performClick();
        // The click only starts an intent; nextStarted hands that intent to Robolectric so the
        // activity the click asked for is built and set up.
        AllMyCourseActivity a = Robolectric.buildActivity(AllMyCourseActivity.class, NetSchoolTestSupport.nextStarted()).setup().get();
        NetSchoolTestSupport.run(2);
        assertNotNull(find(a.rv_my_class, "转场与节奏"));
        View expired = a.rv_course_expired;
        // The expired row is found by its course title text, and the remind label is read from
        // that row rather than from the whole screen.
        View row = row(find(expired, "课程导学"));
        assertEquals("可申请延长2次", ((TextView) row.findViewById(R.id.tv_remind)).getText().toString());

        row.findViewById(R.id.bt_apply).performClick();
        NetSchoolTestSupport.run(2);
        assertTrue(AppTestSupport.received("api/userCourse/queryLengthenPeriod"));
        assertTrue(AppTestSupport.received("api/userCourse/lengthenPeriod"));
        // The row is looked up again instead of reusing the old view, because the list may have
        // rebound its rows after the extension was applied.
        row = row(find(expired, "课程导学"));
        assertEquals("可申请延长1次", ((TextView) row.findViewById(R.id.tv_remind)).getText().toString());
    }
}
