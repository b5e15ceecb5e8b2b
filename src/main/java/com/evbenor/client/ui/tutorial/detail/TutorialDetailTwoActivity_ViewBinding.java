/*
 * Connects TutorialDetailTwoActivity's annotated fields and close button to the inflated view
 * tree, and disconnects them again in unbind. The constructor assigns each field from source and
 * wires mClose to onViewClicked; unbind nulls the same fields, drops the click listener, and may
 * run only once.
 */
package com.evbenor.client.ui.tutorial.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbenor.client.R;

public class TutorialDetailTwoActivity_ViewBinding implements Unbinder {
    public TutorialDetailTwoActivity target;

    /**
     * Kept so unbind can remove the listener it sets; the activity has no field for this view.
     */
    public View closeView;

    @UiThread
    public TutorialDetailTwoActivity_ViewBinding(final TutorialDetailTwoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view is not of the given
        // class, naming the field in the message.
        target.mCover = Utils.findRequiredViewAsType(source, R.id.mCover, "field 'mCover'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.rl_title = Utils.findRequiredViewAsType(source,R.id.rl_title,"field 'rl_title'",RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.mClose, "method 'onViewClicked'");
        closeView = view;
        // DebouncingOnClickListener drops clicks arriving right after one it has handled, so a
        // quick double tap closes the page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TutorialDetailTwoActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCover = null;
        target.tv_title = null;
        target.tv_desc = null;
        target.mRecyclerView = null;
        target.rl_title = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
