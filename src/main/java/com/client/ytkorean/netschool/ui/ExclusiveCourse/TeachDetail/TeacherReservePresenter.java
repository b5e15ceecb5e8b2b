/*
 * Runs the booking screen's two requests: loading one teacher's slots for a time range and
 * submitting selected course ids. Each subscription is registered with addDisposable. A "success"
 * reply goes to showTimeData or onBookSuccess, and any other reply or error text goes to
 * showError. The slot reply is checked through getMessage, while the booking reply is checked
 * through getMsg.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse.TeachDetail;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.netschool.module.netBody.UploadCourseBody;
import com.client.ytkorean.netschool.ui.ExclusiveCourse.ExcApiFactory;

public class TeacherReservePresenter extends BasePresenter<TeacherReserveConstract.View> implements TeacherReserveConstract.Presenter{
    public TeacherReservePresenter(TeacherReserveConstract.View view) {
        super(view);
    }

    /**
     * The activity passes a day's first millisecond and its last second as the range.
     */
    public void requestTimeSlots(int userId, long startTime, long endTime) {
        addDisposable(ExcApiFactory.getTeacherTime(userId, startTime, endTime).subscribe(data -> {
            // A null message also ends up in showError rather than throwing.
            if ("success".equals(data.getMessage())) {
                mView.showTimeData(data);
            } else {
                mView.showError(data.getMessage());
            }
        }, v -> mView.showError(v.getMessage())));
    }

    /**
     * The body holds course ids in the slots' start-time order. On success the activity clears its
     * selection and reloads.
     */
    public void submitBooking(UploadCourseBody body) {
        addDisposable(ExcApiFactory.uploadCourse(body).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                mView.onBookSuccess(data);
            } else {
                mView.showError(data.getMsg());
            }
        }, v -> mView.showError(v.getMessage())));
    }
}
