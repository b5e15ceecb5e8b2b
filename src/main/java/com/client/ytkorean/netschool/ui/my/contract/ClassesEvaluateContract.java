/*
 * Pairs the callbacks and requests for course reviews. The presenter fetches reviews in pages and
 * the review summary by course id. The view gets each bean or an error string.
 */
package com.client.ytkorean.netschool.ui.my.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.netschool.module.my.CourseEvaluateBean;
import com.client.ytkorean.netschool.module.my.CourseEvaluateInfoBean;

public class ClassesEvaluateContract {

    public interface View extends IBaseView {

        void showError(String msg);

        void showEvaluate(CourseEvaluateBean bean);

        void showEvaluateInfo(CourseEvaluateInfoBean bean);

        void showLoadError(String msg);
    }

    public interface Presenter {
        /**
         * page and pageSize are passed through exactly as given; this contract does not fix
         * whether pages start at 0 or 1.
         */
        void loadEvaluations(long courseId, int page, int pageSize);
        void loadEvaluateInfo(long courseId);

    }
}
