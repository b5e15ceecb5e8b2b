/*
 * Pairs an empty view interface, extending IBaseView, with an empty presenter interface.
 */
package com.evbenor.client.ui.my.userwork;

import com.evbenor.client.base.view.IBaseView;

/**
 * 作品集
 **/
public class UserWorkContract {

    public interface  View extends IBaseView {

    }

    public interface Presenter{

    }
}
