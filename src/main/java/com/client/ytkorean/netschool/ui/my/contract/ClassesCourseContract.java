/*
 * Pairs the callbacks and requests for a course's lesson screen. The presenter loads course
 * details, the server's system time, lesson playback data and the back-flow info or record for a
 * course. It also loads a BaseData result keyed by lesson, course and resource ids. The view gets
 * a separate callback for each result, plus six message-string callbacks for the different kinds
 * of failure or notice.
 */
package com.client.ytkorean.netschool.ui.my.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.db.bean.CourseStudyRecord;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.my.BackFlowInfoBean;
import com.client.ytkorean.netschool.module.my.LessonPlayBean;
import com.client.ytkorean.netschool.module.my.MyCourseDetailBean;
import com.client.ytkorean.netschool.module.my.SystemTimeBean;

public class ClassesCourseContract {

    public interface View extends IBaseView {

        /**
         * The view receives the playback bean together with a CourseStudyRecord, the same type
         * that loadLessonPlay takes as input.
         */
        void showLessonPlay(LessonPlayBean bean, CourseStudyRecord courseStudyRecord);

        /**
         * The boolean here and the flag passed to loadCourseDetail are not linked by this
         * contract; each implementation decides how one leads to the other.
         */
        void showCourseDetail(MyCourseDetailBean bean, boolean toast);

        void showSystemTime(SystemTimeBean bean);

        void showBackFlowInfo(BackFlowInfoBean bean);

        void showBackFlowDetail(BackFlowInfoBean bean);

        void showError(String msg);

        void showWarning(String msg);

        void showMessage(String msg);

        void showFailure(String msg);

        void showLoadError(String msg);

        void showRequestError(String msg);
        
        void showBaseData(BaseData baseData);
    }

    public interface Presenter {
        void loadCourseDetail(final long courseId, final boolean flag);
        void loadBackFlowInfo(long courseId);
        void loadSystemTime();
        void loadLessonPlay(final CourseStudyRecord record);
        void loadBaseData(long lessonId, long courseId, long resourceId);
        void loadBackFlowRecord(long courseId);

    }
}
