/*
 * Checks that the course points screen, for the user SchoolLogin signs in, shows a balance of 120
 * and two history records, one of which carries the course-exchange label.
 */
package com.client.ytkorean.netschool.ui.my.activity;

import com.client.ytkorean.netschool.SchoolLogin;
import com.evbenor.client.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class CoursePointsActivityTest {

    @Before
    public void setUp() throws Exception {
        SchoolLogin.login();
    }

    @After
    public void tearDown() {
        SchoolLogin.logout();
    }

    @Test
    public void showsBalanceAndPointsHistory() throws Exception {
        CoursePointsActivity a = Robolectric.buildActivity(CoursePointsActivity.class).setup().get();
        // Waits so the balance and the record list have loaded before they are read.
        SchoolLogin.run(2);
        assertEquals("120", a.tv_consumption_balance.getText().toString());
        assertEquals(2, a.recordsAdapter.getData().size());
        assertNotNull(AppTestSupport.findText("课程兑换"));
    }
}
