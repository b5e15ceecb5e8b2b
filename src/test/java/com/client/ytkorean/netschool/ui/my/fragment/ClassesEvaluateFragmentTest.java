/*
 * Signs in as a fixed user and opens course 101 without picking a lesson, then checks that three
 * tabs exist. On the third tab, the evaluate fragment must show the course name, a 98% praise rate
 * and exactly one review with the expected text.
 */
package com.client.ytkorean.netschool.ui.my.fragment;

import com.client.ytkorean.netschool.SchoolLogin;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivityTest;
import com.evbenor.client.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ClassesEvaluateFragmentTest {

    @Before
    public void setUp() throws Exception {
        SchoolLogin.login("13900000001");
    }

    @After
    public void tearDown() {
        SchoolLogin.logout();
    }

    @Test
    public void notEnrolledCourseShowsTeacherSummaryAndRatings() throws Exception {
        ClassesCourseActivity a = ClassesCourseActivityTest.open(101, -1);
        assertEquals(3, a.tabTitles.size());
        // Index 2 is the third tab; the run call gives its summary and review requests time to
        // finish before the fields are read.
        a.vp_classes.setCurrentItem(2);
        SchoolLogin.run(2);
        ClassesEvaluateFragment f = a.evaluateFragment;
        assertEquals("剪辑系统班", f.tv_domain.getText().toString());
        assertEquals("98%", f.tv_course_praise.getText().toString());
        assertEquals(1, f.evaluateAdapter.getData().size());
        assertEquals("讲得很清楚", f.evaluateAdapter.getData().get(0).getContent());
    }
}
