/*
 * Loads a tutorial section's questions for the video screen and hands the result to the view.
 */
package com.evbenor.client.ui.tutorial.detail;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.evbenor.client.ui.tutorial.TutorialApiFactory;

public class TutorialDetailTwoVideoPresenter extends BasePresenter<TutorialDetailTwoVideoContract.View>
        implements TutorialDetailTwoVideoContract.Presenter {
    public TutorialDetailTwoVideoPresenter(TutorialDetailTwoVideoContract.View view) {
        super(view);
    }

    /**
     * Hides the loading state on every outcome. It passes data on only when msg equals "success"
     * and the data is non-null; a server error or thrown failure passes null. The subscription
     * goes to addDisposable.
     */
    public void loadQuestions(int sectionNumber) {
        addDisposable(TutorialApiFactory.getSectionQuestions(sectionNumber).subscribe(response -> {
            mView.hideLoading();
            if ("success".equals(response.getMsg()) && response.getData() != null) {
                mView.showQuestions(response.getData());
            } else {
                mView.showQuestions(null);
            }
        }, throwable -> {
            mView.hideLoading();
            mView.showQuestions(null);
        }));
    }
}
