// Stand-in for ARouter's Postcard: a route path plus the extras of the Intent that navigation()
// starts.
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String path;
    private Bundle extras = new Bundle();

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    /** Puts all values of the bundle into the extras (a null bundle adds nothing). */
    public Postcard with(Bundle bundle) {
        if (bundle != null) extras.putAll(bundle);
        return this;
    }

    /** Starts the route's activity from the context given to ARouter.init. */
    public Object navigation() {
        return navigation(null);
    }

    /** Starts the route's activity; returns null, also when no activity carries the path. */
    public Object navigation(Context context) {
        return ARouter.getInstance().navigation(context, this);
    }
}
