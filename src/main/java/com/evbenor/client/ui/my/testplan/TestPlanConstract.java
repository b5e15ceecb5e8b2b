/*
 * Declares the callbacks the test-plan presenter reports to, a success and an error path for load
 * and for save; Presenter declares nothing.
 */
package com.evbenor.client.ui.my.testplan;

import com.evbenor.client.base.view.IBaseView;
import com.evbenor.client.module.BaseData;
import com.evbenor.client.module.user.TestPlanUserInfo;

public class TestPlanConstract {
    public interface Presenter {
    }

    public interface View extends IBaseView {
        void onLoadSuccess(TestPlanUserInfo userInfo);

        void onLoadError(String message);

        void onSaveSuccess(BaseData baseData);

        void onSaveError(String message);
    }
}
