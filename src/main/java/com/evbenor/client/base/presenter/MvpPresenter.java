/*
 * Keeps a weak link to its view and a lazily created registry of RxJava subscriptions that can be
 * cancelled one by one by key, or all at once through onDestroy.
 */
package com.evbenor.client.base.presenter;

import androidx.collection.ArrayMap;

import com.evbenor.client.base.view.IMvpBaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 * Presenter基类
 *
 */
public abstract class MvpPresenter<T extends IMvpBaseView> implements IMvpPresenter {

    public CompositeDisposable disposables;
    public ArrayMap<String,Disposable> disposableMap;
    /**
     * Set strongly by the constructor and separate from viewRef; isViewAttached and detachView
     * look only at viewRef.
     */
    public T view;
    public WeakReference<T> viewRef;

    public MvpPresenter(T view) {
        this.view = view;
    }

    public void attachView(T view) {
        viewRef = new WeakReference<>(view);
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    public void onDestroy() {
        disposeAll();
    }

    public void disposeAll() {
        if (null != disposables) {
            disposables.dispose();
            // Nulling the disposed composite lets a later addDisposable start a fresh one, since a
            // disposed composite would immediately dispose anything added.
            disposables = null;
        }
        if(null != disposableMap && disposableMap.size() > 0){
            disposableMap.clear();
        }
    }

    public void detachView() {
        // If the view was already collected, viewRef is left as is; isViewAttached still reports
        // false.
        if (isViewAttached())  {
            viewRef.clear();
            viewRef = null;
        }
    }

    public void addDisposable(Disposable disposable) {
        if (null == disposables) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void addDisposable(String key,Disposable disposable) {
        if (null == disposables) {
            disposables = new CompositeDisposable();
        }
        if(null == disposableMap){
            disposableMap = new ArrayMap();
        }
        // Reusing a key replaces only the map entry; the earlier disposable stays in the composite
        // until disposeAll.
        disposableMap.put(key,disposable);
        disposables.add(disposable);
    }

    public void removeDisposable(String... keys) {
        if(null == disposableMap || disposableMap.size() <= 0){
            return;
        }
        for(String key:keys){
            if(disposableMap.containsKey(key)){
                // CompositeDisposable.remove also disposes it, so this cancels the work; keys not
                // in the map are skipped.
                disposables.remove(disposableMap.get(key));
                disposableMap.remove(key);
            }
        }
    }

}
