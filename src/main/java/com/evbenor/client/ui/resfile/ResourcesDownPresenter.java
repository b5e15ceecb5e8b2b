/*
 * Presenter that only hands its view to BasePresenter and defines no requests or callbacks.
 */
package com.evbenor.client.ui.resfile;

import com.evbenor.client.base.presenter.BasePresenter;

/**
 * 资源限免下载
 **/
public class ResourcesDownPresenter extends BasePresenter<ResourcesDownContract.View> implements ResourcesDownContract.Presenter {

    public ResourcesDownPresenter(ResourcesDownContract.View view) {
        super(view);
    }
}
