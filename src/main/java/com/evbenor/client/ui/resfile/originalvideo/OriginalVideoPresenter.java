/*
 * Fetches one page of files for a type, twenty per page, and routes the reply to the view: a
 * "success" message goes to showFileList, and any other message or a thrown error goes to
 * showError.
 */
package com.evbenor.client.ui.resfile.originalvideo;

import com.evbenor.client.base.presenter.BasePresenter;
import com.evbenor.client.ui.resfile.ResourcesApiFactory;

public class OriginalVideoPresenter extends BasePresenter<OriginalVideoContract.View> implements OriginalVideoContract.Presenter {

    public OriginalVideoPresenter(OriginalVideoContract.View view) {
        super(view);
    }

    public void loadFiles(int type, int pageIndex) {
        addDisposable(ResourcesApiFactory.getAllFiles(type, pageIndex, 20).subscribe(allFileBean -> {
            if ("success".equals(allFileBean.getMsg())) {
                view.showFileList(allFileBean);
            } else {
                view.showError(allFileBean.getMsg());
            }

        }, throwable -> {
            view.showError(throwable.getMessage());
        }));
    }

}
