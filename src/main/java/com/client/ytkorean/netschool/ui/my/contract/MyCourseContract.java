/*
 * Pairs the callbacks and requests for the "my courses" home screen. The presenter has separate
 * loads for courses, pending courses, the user's own courses, recommendations, study info, orders
 * and one-to-one courses, plus a delete by id. The view has one callback per result type,
 * including contracts, stage sign info and the count of unpaid orders. It also has six general
 * message callbacks and a separate error callback for the contract list alone. Because each result
 * has its own callback, the loads can finish in any order.
 */
package com.client.ytkorean.netschool.ui.my.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.netschool.module.center.CourseRecommendBean;
import com.client.ytkorean.netschool.module.contracts.ContractListBean;
import com.client.ytkorean.netschool.module.my.MyCourseBean;
import com.client.ytkorean.netschool.module.my.OneByOneCourseBean;
import com.client.ytkorean.netschool.module.my.StudyInfoBean;
import com.client.ytkorean.netschool.module.order.HomeStagSignBean;
import com.client.ytkorean.netschool.module.order.NotPayOrderCountBean;

public class MyCourseContract {

    public interface View extends IBaseView {

        void showError(String msg);

        void showWarning(String msg);

        void showMessage(String msg);

        void showFailure(String msg);

        void showRetry(String msg);

        void showLoadError(String msg);

        void hideLoading();

        void showRecommend(CourseRecommendBean recommendBean);

        void showContractList(ContractListBean contractListBean);

        void showMyCourse(MyCourseBean myCourseBean);

        void showOneByOneCourse(OneByOneCourseBean oneByOneCourseBean);

        void showStudyInfo(StudyInfoBean studyInfoBean);

        void showStagSign(HomeStagSignBean homeStagSignBean);

        void showNotPayCount(NotPayOrderCountBean notPayOrderCountBean);

        /**
         * This error is kept apart from the general callbacks, so a failed contract list can be
         * handled without affecting the other sections.
         */
        void showContractListError(String msg);

    }

    public interface Presenter {
        void loadCourses();
        void loadPendingCourses();
        void loadMyCourses();
        void loadRecommendedCourses();
        void loadStudyInfo();
        void loadOrders();
        void loadOneByOneCourses();
        void deleteCourse(long id);

    }
}
