/*
 * Groups the survey screen's contract: an empty presenter interface and the view callbacks for
 * submit results.
 */
package com.evbenor.client.ui.login.welfare;

import com.evbenor.client.base.view.IBaseView;
import com.evbenor.client.module.BaseData;

public class WelfrareConstract {
    public interface Presenter {

    }

    public interface View extends IBaseView {

        void showSuccess(BaseData data);

        void showError(String msg);
    }
}
