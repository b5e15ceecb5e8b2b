/*
 * Submits one lesson evaluation: submitSchedule sends the caller's EvaluateBody through
 * MyCourseApiFactory.lessonEvaluate and registers the subscription with addDisposable. The body is
 * passed as given, with no checks in this class.
 */
package com.client.ytkorean.netschool.ui.my.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.netBody.EvaluateBody;
import com.client.ytkorean.netschool.ui.my.MyCourseApiFactory;
import com.client.ytkorean.netschool.ui.my.contract.ClassesScheduleContract;

import io.reactivex.functions.Consumer;

public class ClassesSchedulePresenter extends BasePresenter<ClassesScheduleContract.View>
        implements ClassesScheduleContract.Presenter {
    public ClassesSchedulePresenter(ClassesScheduleContract.View view) {
        super(view);
    }

    @Override
    public void submitSchedule(EvaluateBody evaluateBody) {
        addDisposable(MyCourseApiFactory.lessonEvaluate(evaluateBody)
                .subscribe(new Consumer<BaseData>() {
                    @Override
                    public void accept(BaseData baseData) {
                        // Only an exact "success" msg counts as accepted; a null msg is treated as
                        // a rejection.
                        if (!"success".equals(baseData.getMsg())) {
                            // A rejected submission and a network error both end in
                            // showSubmitScheduleFailure, carrying the server or exception message.
                            mView.showSubmitScheduleFailure(baseData.getMsg());
                        } else {
                            // Success carries no data back: the response is dropped and
                            // hideLoading is the only view call, so that call is the view's sole
                            // sign that the submission was accepted.
                            mView.hideLoading();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.showSubmitScheduleFailure(throwable.getMessage());
                    }
                }));
    }
}
