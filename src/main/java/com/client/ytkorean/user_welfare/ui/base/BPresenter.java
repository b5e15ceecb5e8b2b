package com.client.ytkorean.user_welfare.ui.base;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

/**
 * Template presenter of the empty B screen.
 */
public class BPresenter extends BasePresenter<BConstract.View> implements BConstract.Presenter {

    public BPresenter(BConstract.View view) {
        super(view);
    }
}
