/*
 * Fills SplashTestActivity's list and PandoraView fields from a layout by id, requiring each view
 * to exist with the stated type. unbind clears both fields. The stored target also acts as a
 * one-shot marker, so a second unbind throws IllegalStateException.
 */
package com.evbenor.client.ui.splash;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbenor.client.R;
import com.evbenor.client.widgets.PandoraView;

public class SplashTestActivity_ViewBinding implements Unbinder {
    public SplashTestActivity target;

    @UiThread
    public SplashTestActivity_ViewBinding(SplashTestActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // A required lookup, so pandoraView is non-null from binding until unbind clears it.
        target.pandoraView = Utils.findRequiredViewAsType(source, R.id.pandoraView, "field 'pandoraView'", PandoraView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashTestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.pandoraView = null;
    }
}
