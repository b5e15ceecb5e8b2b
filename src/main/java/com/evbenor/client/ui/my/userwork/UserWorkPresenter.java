/*
 * Presenter that only passes its view to BasePresenter and issues no requests of its own.
 */
package com.evbenor.client.ui.my.userwork;

import com.evbenor.client.base.presenter.BasePresenter;

/**
 * 作品集列表
 **/
public class UserWorkPresenter extends BasePresenter<UserWorkContract.View> implements UserWorkContract.Presenter {

    public UserWorkPresenter(UserWorkContract.View view) {
        super(view);
    }
}
