/*
 * Fetches one page of packages of a given type, 20 per page, and hands it to the view. Only a
 * message of exactly "success" counts as data; any other message, or a thrown error's message,
 * goes to showError.
 */
package com.evbenor.client.ui.resfile.install;

import com.evbenor.client.base.presenter.BasePresenter;
import com.evbenor.client.ui.resfile.ResourcesApiFactory;

public class PackagePresenter extends BasePresenter<PackageContract.View> implements PackageContract.Presenter {
    public PackagePresenter(PackageContract.View view) {
        super(view);
    }

    public void loadPage(int type, int page) {
        addDisposable(ResourcesApiFactory.getAllFiles(type, page, 20).subscribe(dto -> {
            if("success".equals(dto.getMsg())){
                view.showPackageList(dto);
            } else {
                view.showError(dto.getMsg());
            }
        }, throwable -> view.showError(throwable.getMessage())));
    }
}
