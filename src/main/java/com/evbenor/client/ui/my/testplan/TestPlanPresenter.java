/*
 * Fetches and saves the user's test plan through MeApiFactory, turning each response or error into
 * exactly one view callback. Each subscription is handed to addDisposable.
 */
package com.evbenor.client.ui.my.testplan;

import com.evbenor.client.base.presenter.BasePresenter;
import com.evbenor.client.module.user.TestPlanUserInfo;
import com.evbenor.client.ui.my.MeApiFactory;

public class TestPlanPresenter extends BasePresenter<TestPlanConstract.View> implements TestPlanConstract.Presenter {

    public TestPlanPresenter(TestPlanConstract.View view) {
        super(view);
    }

    public void fetchUserInfo() {
        addDisposable(MeApiFactory.getUserInfo().subscribe(userInfo -> {
            // A load succeeds only when msg equals "success" and data is present; any other msg,
            // null included, goes to onLoadError.
            if ("success".equals(userInfo.getMsg()) && userInfo.getData() != null) {
                view.onLoadSuccess(userInfo);
            } else {
                view.onLoadError(userInfo.getMsg());
            }
        }, throwable -> view.onLoadError(throwable.getMessage())));
    }

    public void saveTestPlan(TestPlanUserInfo.DataBean dataBean) {
        addDisposable(MeApiFactory.saveUserInfo(dataBean).subscribe(baseData -> {
            // A save is judged by msg alone, with no data check.
            if ("success".equals(baseData.getMsg())) {
                view.onSaveSuccess(baseData);
            } else {
                view.onSaveError(baseData.getMsg());
            }
        }, throwable -> view.onSaveError(throwable.getMessage())));
    }
}
