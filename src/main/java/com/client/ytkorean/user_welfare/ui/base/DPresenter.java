package com.client.ytkorean.user_welfare.ui.base;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

/**
 * Template presenter of the empty D screen.
 */
public class DPresenter extends BasePresenter<DConstract.View> implements DConstract.Presenter {

    public DPresenter(DConstract.View view) {
        super(view);
    }
}
