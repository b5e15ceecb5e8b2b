/*
 * Defines the calls between the receive screen and its presenter: the view receives loaded data,
 * error messages and the reward result, and the Presenter interface declares no methods.
 */
package com.client.ytkorean.user_welfare.ui.welfare.receive;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.user_welfare.module.ReceiveDataBean;

public class ReceiveDataConstract {
    public interface Presenter {

    }

    public interface View extends IBaseView {
        void showReceiveData(ReceiveDataBean bean);

        void showError(String msg);

        void showReceiveResult(BaseData data);
    }
}
