/*
 * Presenter for DContract views. All behavior comes from BasePresenter, which receives the view.
 */
package com.evbenor.client.ui.base;

import com.evbenor.client.base.presenter.BasePresenter;

public class DPresenter extends BasePresenter<DContract.View> implements DContract.Presenter {
    public DPresenter(DContract.View view) {
        super(view);
    }
}
