/*
 * Presenter for the tool screen, adding nothing beyond BasePresenter, which receives the given
 * view.
 */
package com.evbenor.client.ui.my.tool;

import com.evbenor.client.base.presenter.BasePresenter;

public class AllToolPresenter extends BasePresenter<AllToolContract.View> implements AllToolContract.Presenter {
    public AllToolPresenter(AllToolContract.View mView) {
        super(mView);
    }
}
