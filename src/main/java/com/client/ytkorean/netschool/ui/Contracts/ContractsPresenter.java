/*
 * Subscribes to the contract requests and routes each result to the view: a reply whose message is
 * exactly "success" goes to the success callback, and any other reply or a thrown error goes to
 * onError.
 */
package com.client.ytkorean.netschool.ui.Contracts;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

import java.io.File;

public class ContractsPresenter extends BasePresenter<ContractsContract.View> implements ContractsContract.Presenter {

    public ContractsPresenter(ContractsContract.View mView) {
        super(mView);
    }

    public void loadContract(int sign) {
        addDisposable(ContractsApiFactory.fetchContract(sign).subscribe(
                data -> {
                    // Comparing from the literal side means a null message falls to onError
                    // instead of throwing.
                    if ("success".equals(data.getMessage())) {
                        mView.showContract(data);
                    } else {
                        mView.onError(data.getMessage());
                    }
                }, (Throwable ex) -> mView.onError(ex.getMessage())
        ));
    }

    public void uploadContract(File file, int sign) {
        addDisposable(ContractsApiFactory.uploadContract(file, sign).subscribe(
                data -> {
                    // Same check on BaseData's getMsg; a failure passes the server's message,
                    // which may be null, to onError.
                    if ("success".equals(data.getMsg())) {
                        mView.onUploadSuccess(data);
                    } else {
                        mView.onError(data.getMsg());
                    }
                }, (Throwable ex) -> mView.onError(ex.getMessage())
        ));
    }
}
