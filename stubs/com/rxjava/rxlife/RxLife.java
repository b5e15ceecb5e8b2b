// Stand-in for the RxLife library (com.rxjava.rxlife): ties an Rx subscription to a lifecycle, so
// that it is disposed when the owner reaches ON_DESTROY. Use: observable.as(RxLife.as(owner)).
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public final class RxLife {
    private RxLife() {
    }

    public static <T> RxConverter<T> as(LifecycleOwner owner) {
        return new RxConverter<>(owner);
    }
}
