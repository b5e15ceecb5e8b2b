/*
 * Butter Knife binding for WriteSignFragment. The constructor finds mClear, mSignature and mClick
 * in the inflated view and assigns them to the fragment, and unbind sets them back to null.
 * findRequiredViewAsType fails when a view id is missing or the view has another type.
 */
package com.client.ytkorean.netschool.ui.Contracts.writeStep;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.SignatureView;
import com.client.ytkorean.netschool.R;

public class WriteSignFragment_ViewBinding implements Unbinder {
    public WriteSignFragment target;

    @UiThread
    public WriteSignFragment_ViewBinding(WriteSignFragment target, View source) {
        this.target = target;

        target.mClear = Utils.findRequiredViewAsType(source, R.id.mClear, "field 'mClear'", TextView.class);
        target.mSignature = Utils.findRequiredViewAsType(source, R.id.mSignature, "field 'mSignature'", SignatureView.class);
        target.mClick = Utils.findRequiredViewAsType(source, R.id.mClick, "field 'mClick'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WriteSignFragment target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mClear = null;
        target.mSignature = null;
        target.mClick = null;
    }
}
