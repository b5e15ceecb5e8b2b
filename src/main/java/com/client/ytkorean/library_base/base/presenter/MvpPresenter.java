/*
 * A presenter outliving its screen does not keep it in memory; isViewAttached turns false both
 * after detachView and once the view is collected.
 */
package com.client.ytkorean.library_base.base.presenter;

import com.client.ytkorean.library_base.base.view.IMvpBaseView;

import java.lang.ref.WeakReference;

/**
 * Presenter基类: holds the attached view weakly.
 */
public abstract class MvpPresenter<V extends IMvpBaseView> {

    public WeakReference<V> viewRef;

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
