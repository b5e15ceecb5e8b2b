/*
 * Robolectric tests that drive the my-course fragment of the net school main activity through
 * NetSchoolTestSupport. Each test opens the school screen and finds a row by its visible text. It
 * then clicks inside that row and checks the texts shown, the next started intent, the latest
 * toast or the requests the backend received. Shared state lives in NetSchoolTestSupport and the
 * DataPreferences singleton, so every test starts from setUp and ends with tearDown.
 */
package com.client.ytkorean.netschool.ui.my.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.client.ytkorean.library_base.utils.DataPreferences;
import com.client.ytkorean.netschool.NetSchoolTestSupport;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.event.UpdateCourseTimerEvent;
import com.client.ytkorean.netschool.ui.Contracts.ContractsActivity;
import com.client.ytkorean.netschool.ui.center.activity.AllCourseActivity;
import com.client.ytkorean.netschool.ui.main.NetSchoolMainActivity;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;
import com.client.ytkorean.netschool.ui.order.MyOrderActivity;
import com.client.ytkorean.netschool.ui.order.orderinfo.OrderInfoActivity;
import com.evbenor.client.AppTestSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import static com.client.ytkorean.netschool.NetSchoolTestSupport.find;
import static com.client.ytkorean.netschool.NetSchoolTestSupport.nextStarted;
import static com.client.ytkorean.netschool.NetSchoolTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyCourseFragmentTest {

    @Before
    public void setUp() throws Exception {
        NetSchoolTestSupport.setUp(NetSchoolTestSupport.PHONE);
        // Marks the second guide as already seen so the guide overlay does not cover the fragment;
        // guideTourIsShownOnce sets it back to false to bring the tour up.
        DataPreferences.getInstance().setOpenGuideTwo(true);
    }

    @After
    public void tearDown() {
        NetSchoolTestSupport.tearDown();
    }

    /**
     * Casts without a check, so an id that is missing throws NullPointerException and an id on a
     * non-TextView throws ClassCastException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void headerShowsStudyInfoAndPullRefreshesIt() throws Exception {
        // The header values checked next come from the seeded account before any lesson has been
        // played today.
        NetSchoolMainActivity a = NetSchoolTestSupport.openSchool();
        assertEquals("小明", text(a.myCourseFragment.getView(), R.id.tv_name));
        assertEquals("今日学习0分钟", text(a.myCourseFragment.getView(), R.id.tv_my_course_learn_today));
        assertEquals("剩余120课时", text(a.myCourseFragment.getView(), R.id.tv_my_course_remaining_courses));

        // Records a play of lesson 1101 with playTime 180000 ms, which is 180000 / 60000 = 3
        // minutes; after the refresh the header should read 3 minutes and one study day.
        NetSchoolTestSupport.get("api/lesson/saveLessonPlay?lessonId=1101&longTime=600000&playTime=180000&endTime=300000&number=1");
        View ptr = a.myCourseFragment.mPtrClassicFrameLayout;
        // Simulates a pull to refresh: down at y=50, 15 moves from y=80 to y=500 in steps of 30
        // with event times t+y, then up at y=500, a 450 px drag.
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 80; y <= 500; y += 30) ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 100, 500, 0));
        // Gives the refresh request two runs of the support loop to finish before the texts are
        // read again.
        NetSchoolTestSupport.run(2);
        assertEquals("今日学习3分钟", text(a.myCourseFragment.getView(), R.id.tv_my_course_learn_today));
        assertEquals("已学习1天", text(a.myCourseFragment.getView(), R.id.tv_my_course_study_days));
    }

    /**
     * Counts UpdateCourseTimerEvent posts on the default EventBus; it is registered only while the
     * timer test runs.
     */
    public static class Updates {
        int count;

        @Subscribe
        public void on(UpdateCourseTimerEvent e) {
            count++;
        }
    }

    @Test
    public void upcomingLessonsShowDayLabelsReminderAndTimerTicks() throws Exception {
        // A lesson starts in a few seconds: the timer ticks every second and, within 5 s of it, redraws the lists.
        DataPreferences.getInstance().setCourseLatelyTime(System.currentTimeMillis() + 8000);
        DataPreferences.getInstance().setCourseIntervalTime();
        Updates updates = new Updates();
        EventBus.getDefault().register(updates);
        try {
            NetSchoolMainActivity a = NetSchoolTestSupport.openSchool();
            View list = a.myCourseFragment.rv_my_class;
            // find returns the view that shows the text and row climbs to its list row, so the
            // row's other views can be read by id.
            View today = row(find(list, "转场与节奏"));
            assertEquals("今天", text(today, R.id.tv_date));
            // The regex accepts any minute from 01h50m to 01h59m, so the check does not depend on
            // the exact second the test runs.
            assertTrue(text(today, R.id.tv_remind).matches("01h5\\dm后开课"));
            assertEquals("明天", text(row(find(list, "综合实战")), R.id.tv_date));
            assertEquals("全部课程(4)", text(a.myCourseFragment.getView(), R.id.bt_all_classes));
            // Polls with run(1) at most 40 times and stops as soon as the first timer event has
            // arrived.
            for (int i = 0; i < 40 && updates.count == 0; i++) NetSchoolTestSupport.run(1);
            assertTrue(updates.count > 0);

            // The go button of today's lesson opens the course player with that lesson's id, 1103,
            // rather than the course id.
            row(find(list, "转场与节奏")).findViewById(R.id.bt_go).performClick();
            Intent lesson = nextStarted();
            assertEquals(ClassesCourseActivity.class.getName(), lesson.getComponent().getClassName());
            assertEquals(1103, lesson.getLongExtra(ClassesCourseActivity.EXTRA_LESSON_ID, 0));
        } finally {
            // Unregistering in finally keeps this subscriber off the process-wide default bus even
            // when an assertion fails, so later tests do not feed it.
            EventBus.getDefault().unregister(updates);
        }
    }

    @Test
    public void appointmentInProgressOpensItsRoomAndALaterOneCanBeCancelled() throws Exception {
        NetSchoolMainActivity a = NetSchoolTestSupport.openSchool();
        // The one-to-one list holds one appointment that is in progress and one later appointment
        // that can still be cancelled.
        View list = a.myCourseFragment.rv_my_1v1;
        row(find(list, "李老师")).findViewById(R.id.bt_go).performClick();
        // An appointment that is in progress opens its live room as a view intent carrying the
        // room URL as data.
        assertEquals("https://live.example/1v1/9002", nextStarted().getDataString());

        row(find(list, "王老师")).findViewById(R.id.bt_cancel).performClick();
        // Cancelling asks for confirmation first; the request goes out only after the confirm
        // button of that dialog is clicked.
        NetSchoolTestSupport.click("确定");
        assertTrue(AppTestSupport.received("api/user/cancelClass/9003"));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // After a successful cancel the count on the all-appointments button is recomputed and the
        // cancelled row is removed from the list.
        assertEquals("全部预约(1)", text(a.myCourseFragment.getView(), R.id.bt_all_1v1));
        assertNull(find(list, "王老师"));
    }

    @Test
    public void recommendedCourseOpensThePlayerAndMoreOpensAllCourses() throws Exception {
        NetSchoolMainActivity a = NetSchoolTestSupport.openSchool();
        View block = a.myCourseFragment.rv_course_recommendation;
        assertNotNull(find(block, "热门课程"));
        row(find(block, "剪辑系统班")).performClick();
        Intent player = nextStarted();
        assertEquals(ClassesCourseActivity.class.getName(), player.getComponent().getClassName());
        // A recommended course opens the player by course id, not by lesson id.
        assertEquals(101, player.getLongExtra(ClassesCourseActivity.EXTRA_COURSE_ID, 0));

        find(block, "更多").performClick();
        Intent all = nextStarted();
        assertEquals(AllCourseActivity.class.getName(), all.getComponent().getClassName());
        // The more link of the recommendation block opens all courses filtered by tag 1.
        assertEquals(1, all.getIntExtra(AllCourseActivity.EXTRA_TAG_ID, 0));
    }

    @Test
    public void unsignedContractOpensTheWizardAndASignedOneIsSaved() throws Exception {
        // Encodes a 4x4 PNG and passes it to NetSchoolTestSupport.upload for the signed-contract
        // path with sg=1 before the screen opens.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        NetSchoolTestSupport.upload("api/contract/insertUserContractBySg?sg=1", "sign.png", png.toByteArray());
        // Both storage permissions are granted up front so that the download check below does not
        // stop at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        NetSchoolMainActivity a = NetSchoolTestSupport.openSchool();
        View list = a.myCourseFragment.mContractList;
        // The sign button of an unsigned contract opens the contract wizard; the download link
        // belongs to a contract that is already signed.
        row(find(list, "签署协议")).findViewById(R.id.bt_sign).performClick();
        Intent wizard = nextStarted();
        assertEquals(ContractsActivity.class.getName(), wizard.getComponent().getClassName());

        find(list, "下载协议").performClick();
        NetSchoolTestSupport.run(2);
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidOrderBadgeAndInstalmentBannerOpenTheOrders() throws Exception {
        NetSchoolMainActivity a = NetSchoolTestSupport.openSchool();
        MyCourseFragment f = a.myCourseFragment;
        assertEquals(View.VISIBLE, f.orderTips.getVisibility());
        assertEquals("需付款：￥600.00", f.mStagMoney.getText().toString());
        assertEquals("最后付款时间：2030-01-31", f.mStagTime.getText().toString());
        f.rlStagOrder.performClick();
        Intent order = nextStarted();
        assertEquals(OrderInfoActivity.class.getName(), order.getComponent().getClassName());
        // The order number is looked for in the extras bundle's text because the extra key is not
        // named here.
        assertTrue(order.getExtras().toString().contains("NO20200101001"));
        f.rlOrder.performClick();
        assertEquals(MyOrderActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void guideTourIsShownOnce() throws Exception {
        // With the flag cleared, opening the school shows the tour; each step advances on a click
        // on the tip's parent view, with half a run between steps.
        DataPreferences.getInstance().setOpenGuideTwo(false);
        NetSchoolTestSupport.openSchool();
        TextView course = AppTestSupport.findText("这里是你的课程，点击即可上课");
        assertNotNull(course);
        ((View) course.getParent()).performClick();
        NetSchoolTestSupport.run(0.5);
        TextView oneToOne = AppTestSupport.findText("在这里预约1对1老师");
        assertNotNull(oneToOne);
        ((View) oneToOne.getParent()).performClick();

        // Opening the school again after the last step must not show the first tip, so finishing
        // the tour is stored.
        NetSchoolTestSupport.openSchool();
        assertNull(AppTestSupport.findText("这里是你的课程，点击即可上课"));
    }
}
