/*
 * Pairs an empty view interface, extending IBaseView, with an empty presenter interface.
 */
package com.evbenor.client.ui.resfile;

import com.evbenor.client.base.view.IBaseView;

public class ResourcesDownContract {

    public interface  View extends IBaseView {

    }

    public interface Presenter{

    }
}
