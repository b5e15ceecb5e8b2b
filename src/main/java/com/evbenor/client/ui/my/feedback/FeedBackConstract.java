/*
 * Empty view and presenter contracts that link the feedback screen to its presenter.
 */
package com.evbenor.client.ui.my.feedback;

import com.evbenor.client.base.view.IBaseView;

public class FeedBackConstract {

    public interface View extends IBaseView {
    }

    public interface Presenter {
    }
}
