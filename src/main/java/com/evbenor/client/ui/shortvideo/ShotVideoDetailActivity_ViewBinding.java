/*
 * Binds the detail screen's views to fields of ShotVideoDetailActivity and later releases them.
 * The constructor finds each view by id in source and casts it to the field's type. unbind clears
 * those same fields and drops the target, so it works only once for each binding.
 */
package com.evbenor.client.ui.shortvideo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbenor.client.R;
import com.evbenor.client.widgets.VerticalViewPager;

public class ShotVideoDetailActivity_ViewBinding implements Unbinder {
    public ShotVideoDetailActivity target;

    @UiThread
    public ShotVideoDetailActivity_ViewBinding(ShotVideoDetailActivity target, View source) {
        // The target is kept so that unbind can reach the same activity. A null target marks the
        // binding as already cleared.
        this.target = target;

        // Every lookup is required, so a view that is missing from source or has another type
        // fails here, before the activity uses any field.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", VerticalViewPager.class);
        target.fl_title_bar = Utils.findRequiredViewAsType(source, R.id.fl_title_bar, "field 'fl_title_bar'", FrameLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", TextView.class);
        target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", ImageView.class);
        target.vTouch = Utils.findRequiredViewAsType(source, R.id.v_touch, "field 'vTouch'", RelativeLayout.class);
        target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.mSearch, "field 'mSearch'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShotVideoDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are cleared, so a second call throws at the
        // check above.
        this.target = null;

        target.mViewPager = null;
        target.fl_title_bar = null;
        target.ivBack = null;
        target.start = null;
        target.vTouch = null;
        target.rl_root = null;
        target.mSearch = null;
    }
}
