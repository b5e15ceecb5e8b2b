/*
 * Pairs the callbacks and requests for the screen listing the user's courses. The presenter loads
 * current and expired courses, and deletes or extends a course by its long eid. The view receives
 * each result bean or a message string, and shows or hides a loading state.
 */
package com.client.ytkorean.netschool.ui.my.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.netschool.module.my.LenthenPeriodBean;
import com.client.ytkorean.netschool.module.my.MyCourseBean;
import com.client.ytkorean.netschool.module.my.MyExpiredCourseBean;

public class AllMyCourseContract {

    public interface View extends IBaseView {

        void showMyCourse(MyCourseBean bean);

        void showMyExpiredCourse(MyExpiredCourseBean bean);

        /**
         * Hands over a numeric countTime together with the bean; this contract does not say what
         * unit it is in.
         */
        void showLenthenPeriod(LenthenPeriodBean bean, long countTime);

        void hideLoading();

        void showLoading(String msg);

        void showFailure(String msg);

        void showMessage(String msg);

        void showLongTip(String msg);
    }

    public interface Presenter {
        void loadMyCourses();
        void deleteCourse(long eid);
        void loadExpiredCourses();
        void lengthenPeriod(long eid);


    }
}
