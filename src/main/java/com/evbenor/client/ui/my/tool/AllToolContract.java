/*
 * Empty presenter and view interfaces that pair the tool screen with its presenter.
 */
package com.evbenor.client.ui.my.tool;

import com.evbenor.client.base.view.IBaseView;

public class AllToolContract {
    public interface Presenter {

    }

    public interface View extends IBaseView {

    }
}
