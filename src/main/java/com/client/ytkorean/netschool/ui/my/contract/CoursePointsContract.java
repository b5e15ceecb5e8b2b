/*
 * Pairs the callbacks and requests for course points: the presenter loads them page by page, and
 * the view gets a BalanceBean or a failure string.
 */
package com.client.ytkorean.netschool.ui.my.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.netschool.module.my.BalanceBean;

public class CoursePointsContract {

    public interface View extends IBaseView {

        void showBalance(BalanceBean bean);

        void showPointsFailure(String msg);
    }

    public interface Presenter {
        void loadPoints(int page, int pageSize);

    }
}
