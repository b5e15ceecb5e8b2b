/*
 * Declares the course-centre screen's presenter, with six load requests: category courses by type,
 * audition interest and open lists, exclusive courses, recommendations and home info. It also
 * declares the view's callbacks, which deliver each loaded bean. Recommend, home info, project
 * types, course list and audition interest each have a paired error callback taking a message
 * string.
 */
package com.client.ytkorean.netschool.ui.center.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.netschool.module.center.CourseAuditionInterestBean;
import com.client.ytkorean.netschool.module.center.CourseAuditionOpenBean;
import com.client.ytkorean.netschool.module.center.CourseRecommendBean;
import com.client.ytkorean.netschool.module.center.HomeInfoBean;
import com.client.ytkorean.netschool.module.exclusive.ProjectTypeBean;
import com.client.ytkorean.netschool.module.my.CourseListBean;

public class CourseCenterContract {
    public interface Presenter {
        /**
         * type is an int category selector passed straight through to the presenter.
         */
        void loadCategoryCourses(int type);
        void loadAuditionInterest();
        void loadAuditionOpen();
        void loadExclusiveCourses();
        void loadRecommendCourses();
        void loadHomeInfo();


    }

    /**
     * Each show method receives the parsed bean for one request; each show…Error method receives
     * only a message string.
     */
    public interface View extends IBaseView {
        void showAuditionInterest(CourseAuditionInterestBean interestBean);

        void showInterestError(String error);

        void showAuditionOpen(CourseAuditionOpenBean openBean);

        void showRecommend(CourseRecommendBean recommendBean);

        void showRecommendError(String error);

        void showHomeInfo(HomeInfoBean homeInfoBean);

        void showHomeError(String error);

        void showProjectTypes(ProjectTypeBean projectTypeBean);

        void showTypeError(String error);

        void showCourseList(CourseListBean courseListBean);

        void showListError(String error);
    }
}
