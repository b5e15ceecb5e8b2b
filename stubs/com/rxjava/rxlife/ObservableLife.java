// Stand-in for the RxLife library: an Observable whose subscriptions end at the owner's ON_DESTROY.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return subscribe(onNext, Functions.ON_ERROR_MISSING);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        // Completion always runs an empty action here, since no overload takes an onComplete,
        // unlike Observable.subscribe and RxLife's ObservableLife.
        LifeObserver<T> observer = new LifeObserver<>(onNext, onError, Functions.EMPTY_ACTION, owner);
        upstream.subscribe(observer);
        return observer;
    }
}
