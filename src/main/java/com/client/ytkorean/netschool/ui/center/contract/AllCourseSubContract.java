/*
 * Pairs a presenter that loads three course lists (interest, learn, open) with a view that takes
 * each list's result. The view also has separate error callbacks for interest, open and refresh
 * failures.
 */
package com.client.ytkorean.netschool.ui.center.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.netschool.module.center.AllCourseInterestBean;
import com.client.ytkorean.netschool.module.center.AllCourseLearnBean;
import com.client.ytkorean.netschool.module.center.AllCourseOpenBean;

public class AllCourseSubContract {
    public interface Presenter {
        /**
         * AllCourseSubFragment passes its courseType here, not a page counter.
         */
        void loadInterestCourses(int pageNum);
        void loadLearnCourses(int pageNum);
        void loadOpenCourses(int pageNum);


    }

    public interface View extends IBaseView {
        void showOpenData(AllCourseOpenBean openBean);

        void showLearnData(AllCourseLearnBean learnBean);

        void showInterestData(AllCourseInterestBean interestBean);

        void showInterestError(String error);

        void showOpenError(String error);

        /**
         * AllCourseSubFragment ends its pull-to-refresh in this callback as well as showing the
         * message.
         */
        void showRefreshError(String error);
    }
}
