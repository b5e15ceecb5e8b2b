// Stand-in for the RxLife library: a Single whose subscriptions end at the owner's ON_DESTROY.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class SingleLife<T> {
    private final Single<T> upstream;
    private final LifecycleOwner owner;

    SingleLife(Single<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public Disposable subscribe(Consumer<? super T> onSuccess) {
        return subscribe(onSuccess, Functions.ON_ERROR_MISSING);
    }

    public Disposable subscribe(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        LifeObserver<T> observer = new LifeObserver<>(onSuccess, onError, Functions.EMPTY_ACTION, owner);
        // An exception thrown by onSuccess reaches the onError consumer here, because the Single
        // runs as an Observable through LifeObserver; RxJava's own Single.subscribe(onSuccess,
        // onError) passes it to RxJavaPlugins.onError instead.
        upstream.toObservable().subscribe(observer);
        return observer;
    }
}
