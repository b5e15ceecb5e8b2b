/*
 * Pairs the callbacks and requests for submitting a schedule: the presenter sends an EvaluateBody,
 * and the view hides its loading state or shows a failure string.
 */
package com.client.ytkorean.netschool.ui.my.contract;

import com.client.ytkorean.netschool.module.netBody.EvaluateBody;
import com.client.ytkorean.library_base.base.view.IBaseView;

public class ClassesScheduleContract {

    public interface View extends IBaseView{
        void hideLoading();

        void showSubmitScheduleFailure(String msg);
    }

    public interface Presenter{
        void submitSchedule(EvaluateBody evaluateBody);
}
}
