/*
 * Pairs an empty View contract extending IBaseView with an empty Presenter marker.
 */
package com.evbenor.client.base.contract;

import com.evbenor.client.base.view.IBaseView;

public class BaseContract {

    public interface View extends IBaseView {

    }

    public interface Presenter {

    }

}
