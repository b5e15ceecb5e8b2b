// Stand-in for the RxLife library: the observer that forwards to the subscriber until the
// lifecycle owner reaches ON_DESTROY, and then disposes the upstream.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

final class LifeObserver<T> implements Observer<T>, Disposable, LifecycleEventObserver {
    private final Consumer<? super T> onNext;
    private final Consumer<? super Throwable> onError;
    private final Action onComplete;
    private final LifecycleOwner owner;
    private volatile Disposable upstream;
    private volatile boolean disposed;

    LifeObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete, LifecycleOwner owner) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {
        upstream = d;
        onMain(new Runnable() {
            @Override
            public void run() {
                if (disposed) return;
                if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    dispose();
                } else {
                    owner.getLifecycle().addObserver(LifeObserver.this);
                }
            }
        });
    }

    @Override
    public void onNext(T t) {
        if (disposed) return;
        try {
            onNext.accept(t);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            upstream.dispose();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (disposed) {
            RxJavaPlugins.onError(e);
            return;
        }
        finish();
        try {
            onError.accept(e);
        } catch (Throwable inner) {
            Exceptions.throwIfFatal(inner);
            RxJavaPlugins.onError(inner);
        }
    }

    @Override
    public void onComplete() {
        if (disposed) return;
        finish();
        try {
            onComplete.run();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) dispose();
    }

    @Override
    public void dispose() {
        if (disposed) return;
        finish();
        Disposable d = upstream;
        if (d != null) d.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    private void finish() {
        disposed = true;
        onMain(new Runnable() {
            @Override
            public void run() {
                owner.getLifecycle().removeObserver(LifeObserver.this);
            }
        });
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
