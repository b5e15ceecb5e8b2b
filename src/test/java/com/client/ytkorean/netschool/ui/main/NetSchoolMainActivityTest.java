/*
 * Tests the school main screen through NetSchoolTestSupport. The first test covers route
 * navigation, tab switching by click and by EventBus event, and closing by the back key or the
 * close button. The second test writes a study record through CourseStudyRecordUtils, the way the
 * player would. It then checks that opening the main screen uploads the record once as
 * saveLessonPlay and resets its play time, and that a pause and resume send nothing more.
 */
package com.client.ytkorean.netschool.ui.main;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.db.AppDatabase;
import com.client.ytkorean.library_base.db.bean.CourseStudyRecord;
import com.client.ytkorean.netschool.NetSchoolTestSupport;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.db.dbutils.CourseStudyRecordUtils;
import com.client.ytkorean.netschool.event.SwitchFragmentEvent;
import com.evbenor.client.AppTestSupport;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NetSchoolMainActivityTest {

    @Before
    public void setUp() throws Exception {
        NetSchoolTestSupport.setUp(NetSchoolTestSupport.PHONE);
    }

    @After
    public void tearDown() {
        NetSchoolTestSupport.tearDown();
    }

    @Test
    public void routeOpensThreeTabsAndCloseOrBackFinishes() throws Exception {
        // Built first: the 1v1 tab's pull-to-refresh animation, once started, never lets Robolectric's setup() go idle.
        NetSchoolMainActivity b = NetSchoolTestSupport.openSchool();
        // A back key press on the school screen finishes it.
        b.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(b.isFinishing());

        // The route starts the activity, and nextStarted returns the captured intent.
        ARouter.getInstance().build("/NetSchool/NetSchoolMain").navigation();
        Intent intent = NetSchoolTestSupport.nextStarted();
        NetSchoolMainActivity a = Robolectric.buildActivity(NetSchoolMainActivity.class, intent).setup().get();
        // After two clock seconds the alive flag must be set and the my-course tab checked.
        NetSchoolTestSupport.run(2);
        assertTrue(BaseApplication.isNetSchoolAlive);
        assertTrue(((RadioButton) a.findViewById(R.id.rb_my_course)).isChecked());
        // Clicking the centre tab moves the pager to index 2.
        a.findViewById(R.id.rb_curriculum_center).performClick();
        assertEquals(2, a.mViewPager.getCurrentItem());
        // The event must move the pager to index 1 and check the 1v1 button. The 0.3 seconds give
        // the event's handling time to run.
        EventBus.getDefault().post(new SwitchFragmentEvent(1));
        NetSchoolTestSupport.run(0.3);
        assertEquals(1, a.mViewPager.getCurrentItem());
        assertTrue(((RadioButton) a.findViewById(R.id.rb_my_1v1)).isChecked());

        a.findViewById(R.id.rb_my_course).performClick();
        // The close button finishes the screen from the my-course tab.
        a.findViewById(R.id.bt_close).performClick();
        assertTrue(a.isFinishing());

    }

    @Test
    public void studyRecordIsKeptPerLessonAndUploadedOnceOnResume() throws Exception {
        // The player's first second of lesson 1101 inserts the record; later seconds find it by lesson id and update it.
        CourseStudyRecord first = new CourseStudyRecord();
        first.videoId = 1101;
        first.lessonsIndex = 1;
        first.duration = 600000;
        first.playTime = 1000;
        // subscribe() starts the insert, and the two seconds that follow let it complete before
        // the lookup.
        CourseStudyRecordUtils.insertRecord(RuntimeEnvironment.getApplication(), first).subscribe();
        NetSchoolTestSupport.run(2);
        // The lookup is by lesson id, and 120000 ms are added to play time. So 1000 + 120000 =
        // 121000, the value checked below.
        CourseStudyRecordUtils.findRecordById(RuntimeEnvironment.getApplication(), 1101).subscribe(r -> {
            r.playTime += 120000;
            r.currentPositionWhenPlaying = 300000;
            CourseStudyRecordUtils.updateRecord(RuntimeEnvironment.getApplication(), r);
        });
        NetSchoolTestSupport.run(2);
        List<CourseStudyRecord> rows = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
                .getCourseStudyRecordDao().getAll().subscribeOn(Schedulers.single()).blockingGet();
        // A single row shows the update changed the inserted record instead of adding one. The
        // read runs on Schedulers.single and blocks until it has the rows.
        assertEquals(1, rows.size());
        assertEquals(121000, rows.get(0).playTime);

        // Building the main screen must send the stored record: lesson 1101 with the summed
        // 121000.
        ActivityController<NetSchoolMainActivity> c = Robolectric.buildActivity(NetSchoolMainActivity.class).setup();
        NetSchoolTestSupport.run(2);
        assertTrue(AppTestSupport.received("api/lesson/saveLessonPlay"));
        assertTrue(saves().get(0).contains("lessonId=1101") && saves().get(0).contains("playTime=121000"));
        // Pause then resume must not send it again, and the stored play time must now be 0.
        c.pause().resume();
        NetSchoolTestSupport.run(2);
        assertEquals(1, saves().size());
        assertEquals(0, AppDatabase.getInstance(RuntimeEnvironment.getApplication())
                .getCourseStudyRecordDao().getAll().subscribeOn(Schedulers.single()).blockingGet().get(0).playTime);
    }

    /**
     * Collects every logged backend request whose text contains the saveLessonPlay path.
     */
    static List<String> saves() {
        List<String> out = new java.util.ArrayList<>();
        for (String r : BackendServer.requests()) if (r.contains("api/lesson/saveLessonPlay")) out.add(r);
        return out;
    }
}
