/*
 * Checks the teacher reservation screen, opened with a teacher taken from the backend's list. It
 * shows a week strip anchored on today, refuses to go back before the current week, and books a
 * selected slot through a confirm dialog. A second test taps clear before the slot reply arrives
 * and expects the screen to stay open and still load its slots.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse.TeachDetail;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.SchoolLogin;
import com.client.ytkorean.netschool.module.exclusive.TeachersListBean;
import com.evbenor.client.AppTestSupport;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TeacherReserveActivityTest {

    @Before
    public void setUp() throws Exception {
        SchoolLogin.login();
    }

    @After
    public void tearDown() {
        SchoolLogin.logout();
    }

    /**
     * Uses the same layout step as the list helpers but 8000 pixels tall, so every hour row gets a
     * view holder.
     */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Asks the backend directly for the teacher list with eduStage=1 and eduSubject=1. It puts the
     * first bean in the data extra, the same key the teacher list uses when a row is clicked.
     */
    static Intent reserveFirstTeacher() throws Exception {
        TeachersListBean teachers = new Gson().fromJson(SchoolLogin.get("api/oneToOne/getTeacherList?eduStage=1&eduSubject=1"), TeachersListBean.class);
        return new Intent(RuntimeEnvironment.getApplication(), TeacherReserveActivity.class)
                .putExtra("data", teachers.getData().get(0));
    }

    @Test
    public void weekStripMovesAndConfirmedSlotShowsAsBooked() throws Exception {
        Intent intent = reserveFirstTeacher();
        TeacherReserveActivity a = Robolectric.buildActivity(TeacherReserveActivity.class, intent).setup().get();
        SchoolLogin.run(1);
        assertEquals("王老师", a.mTeacherName.getText().toString());
        // todayIndex points at the weekDays entry labelled as today, and that entry's time falls
        // on the current date.
        assertEquals("今", a.weekDays.get(a.todayIndex).getLabel());
        assertEquals(TimeUtil.longToString(System.currentTimeMillis(), "yyyy/MM/dd"),
                TimeUtil.longToString(a.weekDays.get(a.todayIndex).getTime(), "yyyy/MM/dd"));
        assertTrue(AppTestSupport.received("api/oneToOne/getTeacherTime"));

        // Going back from the current week is refused with a toast. Going forward loads the next
        // week, which starts on a Monday.
        a.mLastWeek.performClick();
        assertEquals("已经到头啦！", ShadowToast.getTextOfLatestToast());
        a.mNextWeek.performClick();
        SchoolLogin.run(1);
        assertEquals("一", a.weekDays.get(0).getLabel());
        // The teacher works from 10:00 on Mondays: the first hour row is labelled so.
        assertEquals("10:00", a.hourLabels.get(0));

        // The first slot of that week has status 1, and clicking its row adds it to the selection.
        assertEquals(1, a.timeAdapter.getItem(0).getStatus());
        row(a.mTimeRecycle, 0).findViewById(R.id.item_all).performClick();
        assertEquals(1, a.timeAdapter.getSelectedItems().size());
        // Submit opens a confirm dialog, and the dialog's own mSubmit sends the booking.
        a.mSubmit.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.mSubmit).performClick();
        SchoolLogin.run(2);
        assertTrue(AppTestSupport.received("api/oneToOne/uploadCourse"));
        // After the upload the slot turns to status 3, and its time text gains the booked suffix.
        assertEquals(3, a.timeAdapter.getItem(0).getStatus());
        assertTrue(((TextView) row(a.mTimeRecycle, 0).findViewById(R.id.mTime)).getText().toString().endsWith("(已预约)"));
    }

    @Test
    public void clearTappedBeforeTheSlotsArriveKeepsTheScreen() throws Exception {
        // Tapped as soon as the screen is built, while the slot request is still on its way.
        TeacherReserveActivity a = Robolectric.buildActivity(TeacherReserveActivity.class, reserveFirstTeacher()).create().get();
        // Only create() has run, so the click lands before the looper has delivered any reply.
        a.mClear.performClick();
        SchoolLogin.run(1);
        // Once the reply lands, the activity must still be open with timeData set and the adapter
        // filled.
        assertFalse(a.isFinishing());
        assertNotNull(a.timeData);
        assertTrue(a.timeAdapter.getData().size() > 0);
    }
}
