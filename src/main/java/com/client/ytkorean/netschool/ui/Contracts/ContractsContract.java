/*
 * Declares the contract screen's MVP pair: an empty Presenter marker and a View that receives the
 * fetched contract, an upload success or an error message.
 */
package com.client.ytkorean.netschool.ui.Contracts;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.contracts.ContractsBean;

public class ContractsContract {

    public interface Presenter {

    }

    public interface View extends IBaseView {

        void showContract(ContractsBean data);

        void onUploadSuccess(BaseData data);

        void onError(String message);
    }

}
