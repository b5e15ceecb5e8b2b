package com.client.ytkorean.netschool.ui.base;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

/**
 * Template presenter of the empty D screen.
 */
public class DPresenter extends BasePresenter<DContract.View> implements DContract.Presenter {

    public DPresenter(DContract.View view) {
        super(view);
    }
}
