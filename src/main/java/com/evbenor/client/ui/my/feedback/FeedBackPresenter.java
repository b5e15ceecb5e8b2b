/*
 * Presenter for the feedback screen; it only passes its view on to BasePresenter and adds no
 * behaviour of its own.
 */
package com.evbenor.client.ui.my.feedback;

import com.evbenor.client.base.presenter.BasePresenter;

public class FeedBackPresenter extends BasePresenter<FeedBackConstract.View> implements FeedBackConstract.Presenter {
    public FeedBackPresenter(FeedBackConstract.View view) {
        super(view);
    }
}
