package com.client.ytkorean.netschool.ui.base;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

/**
 * Template presenter of the empty B screen.
 */
public class BPresenter extends BasePresenter<BContract.View> implements BContract.Presenter {

    public BPresenter(BContract.View view) {
        super(view);
    }
}
