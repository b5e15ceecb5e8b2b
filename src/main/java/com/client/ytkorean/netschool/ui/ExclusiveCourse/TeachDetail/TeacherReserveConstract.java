/*
 * Defines the callbacks TeacherReservePresenter uses to deliver results to the booking screen. The
 * Presenter interface is empty, so requests are made on the concrete presenter class.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse.TeachDetail;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.exclusive.TeacherTimeBean;

public class TeacherReserveConstract {

    public interface View extends IBaseView {

        void showError(String errorMsg);

        /**
         * Delivers the slot list for the requested day range.
         */
        void showTimeData(TeacherTimeBean data);

        void onBookSuccess(BaseData baseData);
    }

    public interface Presenter {

    }
}
