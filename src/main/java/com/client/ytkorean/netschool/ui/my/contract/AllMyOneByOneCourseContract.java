/*
 * Pairs the callbacks and requests for the one-to-one course screen. The presenter loads courses,
 * loads a list, deletes a course and loads teacher comments by eid. The view gets course beans,
 * several kinds of message strings, and a callback for when a cancel succeeds.
 */
package com.client.ytkorean.netschool.ui.my.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.netschool.module.my.OneByOneCourseBean;

public class AllMyOneByOneCourseContract {

    public interface View extends IBaseView {

        void showOneByOneCourse(OneByOneCourseBean bean);

        void showOneByOneCourseDetail(OneByOneCourseBean bean);

        void hideLoading();

        void showRefreshFailure(String msg);

        void showLoadError(String msg);

        void showMessage(String msg);

        void showWarning(String msg);

        void showTipMessage(String msg);

        void showNotice(String msg);

        void onCancelCourseSuccess();

    }

    public interface Presenter {
        void loadOneByOneCourses();
        void loadOneByOneCourseList();
        void deleteCourse(long eid);
        void loadTeacherComment(long eid);


    }
}
