package com.client.ytkorean.user_welfare.ui.welfare.load;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

/**
 * Presenter of the loading screen; the progress runs in the activity's handler.
 */
public class LoadingPresenter extends BasePresenter<LoadingConstract.View> implements LoadingConstract.Presenter {

    public LoadingPresenter(LoadingConstract.View view) {
        super(view);
    }
}
