/*
 * Binds MainActivity's pager, tab bar and divider views by id in the constructor and clears them
 * in unbind. ButterKnife's required lookup throws if any of the three ids is missing or of the
 * wrong type, so the layout must contain all of them.
 */
package com.evbenor.client.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.evbenor.client.R;
import com.client.ytkorean.library_base.widgets.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity activity;

    @UiThread
    public MainActivity_ViewBinding(MainActivity activity, View source) {
        this.activity = activity;
        activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CustomViewPager.class);
        activity.mTableLayout = Utils.findRequiredViewAsType(source, R.id.mTableLayout, "field 'mTableLayout'",
                CustomSlidingTabLayout.class);
        activity.mLine = Utils.findRequiredViewAsType(source, R.id.mLine, "field 'mLine'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity activity = this.activity;
        // unbind works once: it nulls the activity reference, so a second call throws.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.mViewPager = null;
        activity.mTableLayout = null;
        activity.mLine = null;
    }
}
