/*
 * Presenter for BContract views. All behavior comes from BasePresenter, which receives the view.
 */
package com.evbenor.client.ui.base;

import com.evbenor.client.base.presenter.BasePresenter;

public class BPresenter extends BasePresenter<BContract.View> implements BContract.Presenter {
    public BPresenter(BContract.View view) {
        super(view);
    }
}
