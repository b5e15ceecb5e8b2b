/*
 * Keeps two view references: mView, held strongly from construction, and the weak one MvpPresenter
 * holds after attachView. Subscriptions added through addDisposable live until detachView or
 * release, which dispose them together.
 */
package com.client.ytkorean.library_base.base.presenter;

import com.client.ytkorean.library_base.base.view.IBaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter with the view given at construction and the Rx subscriptions it started, which
 * release() disposes.
 */
public abstract class BasePresenter<V extends IBaseView> extends MvpPresenter<V> {

    public V mView;
    public CompositeDisposable disposables;

    public BasePresenter(V view) {
        this.mView = view;
    }

    public void addDisposable(Disposable disposable) {
        // A disposed CompositeDisposable disposes anything added to it at once, so a fresh one is
        // made after release.
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    public void detachView() {
        super.detachView();
        release();
    }

    public void release() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }
}
