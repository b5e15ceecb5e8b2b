/*
 * Loads the lesson groups for one track type. It shows the loading indicator first and hides it on
 * every outcome, success or failure, before the result reaches the view.
 */
package com.evbenor.client.ui.resfile.sevendays;

import com.evbenor.client.base.presenter.BasePresenter;
import com.evbenor.client.ui.resfile.ResourcesApiFactory;

public class SevenDaysPresenter extends BasePresenter<SevenDaysContract.View> implements SevenDaysContract.Presenter {

    public SevenDaysPresenter(SevenDaysContract.View view) {
        super(view);
    }

    public void loadData(String type) {
        view.showLoading();
        addDisposable(ResourcesApiFactory.getSevenDayList(type).subscribe(sevenDayBeans -> {
            view.hideLoading();
            // Only the exact message "success" counts as data; any other message, null included,
            // goes to showError as the error text.
            if ("success".equals(sevenDayBeans.getMsg())) {
                view.showData(sevenDayBeans);
            } else {
                view.showError(sevenDayBeans.getMsg());
            }

        }, throwable -> {
            view.hideLoading();
            view.showError(throwable.getMessage());
        }));
    }

}
