/*
 * Robolectric tests of the course detail screen, plus public static helpers that the fragment
 * tests reuse. The media helper registers a fake video with Robolectric's media player shadow, and
 * open builds the screen for a course and lesson id. Every test signs in through SchoolLogin first
 * and signs out afterward. One test plays an enrolled lesson and goes through the contract and
 * feedback dialogs, then checks that Back saves play progress and closes the screen. The other
 * checks the buy button for a paying user: hidden on an owned course, shown on an unowned one, and
 * opening that course's order page.
 */
package com.client.ytkorean.netschool.ui.my.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.SchoolLogin;
import com.client.ytkorean.netschool.ui.order.orderinfo.OrderInfoActivity;
import com.evbenor.client.AppTestSupport;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClassesCourseActivityTest {

    @Before
    public void setUp() throws Exception {
        SchoolLogin.login();
    }

    @After
    public void tearDown() {
        SchoolLogin.logout();
    }

    /**
     * Registers the URL with a 600000 ms (10 minute) duration and no preparation delay; the shadow
     * looks entries up by data source including headers, so the Referer must match what the player
     * sends.
     */
    public static void media(String url) {
        Map<String, String> header = new HashMap<>();
        header.put("Referer", "http://video.school.example");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url), header),
                new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    public static ClassesCourseActivity open(long courseId, long lessonId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassesCourseActivity.class)
                .putExtra(ClassesCourseActivity.EXTRA_COURSE_ID, courseId)
                .putExtra(ClassesCourseActivity.EXTRA_LESSON_ID, lessonId);
        // setup() drives the activity through create, start and resume before the helper waits for
        // its requests.
        ClassesCourseActivity a = Robolectric.buildActivity(ClassesCourseActivity.class, intent).setup().get();
        // Waits here so callers can read the loaded course views as soon as open returns.
        SchoolLogin.run(2);
        return a;
    }

    /**
     * Scans every recorded backend request and returns true on the first one containing the given
     * text; with no requests recorded it returns false.
     */
    static boolean requested(String pathAndQueryPart) {
        for (String r : BackendServer.requests()) if (r.contains(pathAndQueryPart)) return true;
        return false;
    }

    @Test
    public void enrolledCoursePlaysLessonAsksContractAndSavesProgressOnBack() throws Exception {
        media("https://cdn.example/video/lesson_1101.mp4");
        ClassesCourseActivity a = open(101, 1101);
        assertEquals("课程导学", ((TextView) a.findViewById(R.id.tv_video_title)).getText().toString());
        assertEquals("https://cdn.example/video/lesson_1101.mp4", GSYVideoManager.instance().getPlayUrl());
        // The contract dialog appears on its own after opening an enrolled course, with no click
        // needed.
        assertNotNull(AppTestSupport.findText(a.getString(R.string.contracts_dialog_title)));
        a.contractDialog.dismiss();
        SchoolLogin.run(3);
        a.findViewById(R.id.bt_feedback).performClick();
        SchoolLogin.run(1);
        assertNotNull(AppTestSupport.findText(a.getString(R.string.feedback_dialog_title)));
        a.contractDialog.dismiss();

        a.findViewById(R.id.bt_back).performClick();
        SchoolLogin.run(2);
        // The save request carries the lesson id as a query part, which is why requested matches
        // by substring.
        assertTrue(requested("api/lesson/saveLessonPlay?lessonId=1101"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void buyButtonOfAPayingUserShowsOnACourseNotOwnedAndOpensItsOrderPage() throws Exception {
        // payStatus is a static global, so the finally block resets it to 0 to keep it from
        // leaking into other tests.
        Constants.User.payStatus = 1;
        try {
            ClassesCourseActivity owned = open(102, -1);
            assertFalse(owned.btBuyNow.isShown());
            assertFalse(owned.ll_audition.isShown());
            // The second open runs as a different user, for whom course 101 is not owned, so the
            // buy button shows.
            SchoolLogin.login("13900005555");
            ClassesCourseActivity a = open(101, 1101);
            assertTrue(a.btBuyNow.isShown());
            a.btBuyNow.performClick();
            // The order screen is built from the intent that the buy click started.
            OrderInfoActivity order = Robolectric.buildActivity(OrderInfoActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
            SchoolLogin.run(2);
            assertEquals("剪辑系统班", order.mOrderTitle.getText().toString());
        } finally {
            Constants.User.payStatus = 0;
        }
    }
}
