/*
 * Each required lookup fails at once if the layout lacks its id, so all eight view fields are set
 * once the constructor returns. unbind nulls them and removes the back view's listener; after
 * that, the activity's view fields are null.
 */
package com.evbenor.client.ui.my.userrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbenor.client.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

// Binds the views of UserRecordActivity and forwards the back click to onViewClicked.
public class UserRecordActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null target marks the binding as already cleared.
     */
    public UserRecordActivity target;

    /**
     * Only the back icon gets a listener, so it is the only view kept for unbind.
     */
    public View ivLeftView;

    @UiThread
    public UserRecordActivity_ViewBinding(final UserRecordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is not passed, since the activity's onViewClicked takes no
                // argument and just finishes.
                target.onViewClicked();
            }
        });
        target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
        target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        // initPullToRefresh and onRecordsLoaded use ptrframe directly and depend on this lookup.
        target.ptrframe = Utils.findRequiredViewAsType(source, R.id.ptrframe, "field 'ptrframe'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserRecordActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvHeadback = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.headAll = null;
        target.rvRecord = null;
        target.ivEmpty = null;
        // Once this is null, the activity's delayed auto refresh skips its call.
        target.ptrframe = null;

        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
