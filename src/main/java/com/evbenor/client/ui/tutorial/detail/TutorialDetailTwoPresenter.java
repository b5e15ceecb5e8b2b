/*
 * Fetches one tutorial's detail by id and reports the result to the view. Only a response whose
 * msg equals "success" and whose data is non-null reaches showDetail; every other response, and
 * any stream error, goes to showError. The subscription is handed to addDisposable.
 */
package com.evbenor.client.ui.tutorial.detail;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.evbenor.client.ui.tutorial.TutorialApiFactory;

public class TutorialDetailTwoPresenter extends BasePresenter<TutorialDetailTwoContract.View> implements TutorialDetailTwoContract.Presenter {
    public TutorialDetailTwoPresenter(TutorialDetailTwoContract.View view) {
        super(view);
    }

    public void loadDetail(int id) {
        addDisposable(TutorialApiFactory.getTutorialDetailTwo(id).subscribe(data -> {
            mView.hideLoading();
            // The constant sits on the left, so a null msg counts as failure instead of throwing.
            if ("success".equals(data.getMsg())) {
                if (data.getData() != null) {
                    mView.showDetail(data.getData());
                } else {
                    mView.showError(data.getMsg());
                }
            }else {
                mView.showError(data.getMsg());
            }
        }, e -> mView.showError(e.getMessage())));
    }

}
