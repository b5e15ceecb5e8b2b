// Stand-in for the Tencent X5 browser engine: a value callback (the engine's own type, an
// android.webkit.ValueCallback here).
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
