/*
 * Declares the view and presenter contracts for DFragment; both are empty.
 */
package com.evbenor.client.ui.base;

import com.evbenor.client.base.view.IBaseView;

public class DContract {

    public interface View extends IBaseView {

    }

    public interface Presenter {
    }
}
