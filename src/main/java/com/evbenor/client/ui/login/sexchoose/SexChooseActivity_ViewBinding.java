/*
 * Finds each required view of SexChooseActivity by id and assigns it to the activity's public
 * fields. It also wires the commit view's debounced click to onViewClicked. unbind reverses this
 * by clearing the fields and the click listener. A second unbind throws, because the first call
 * nulls target.
 */
package com.evbenor.client.ui.login.sexchoose;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbenor.client.R;

public class SexChooseActivity_ViewBinding implements Unbinder {

    public SexChooseActivity target;

    public View tvCommitView;

    @UiThread
    public SexChooseActivity_ViewBinding(final SexChooseActivity sexChooseActivity, View view) {
        this.target = sexChooseActivity;
        sexChooseActivity.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        sexChooseActivity.llBoy = Utils.findRequiredViewAsType(view, R.id.ll_boy, "field 'llBoy'", LinearLayout.class);
        sexChooseActivity.llGirl = Utils.findRequiredViewAsType(view, R.id.ll_girl, "field 'llGirl'", LinearLayout.class);
        // tv_commit is looked up once and kept in tvCommitView so that unbind can remove its
        // listener.
        View view1 = Utils.findRequiredView(view, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        sexChooseActivity.tvCommit = Utils.castView(view1, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        this.tvCommitView = view1;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not send two
        // updates.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                sexChooseActivity.onViewClicked();
            }
        });
        sexChooseActivity.ivGirl = Utils.findRequiredViewAsType(view, R.id.iv_girl, "field 'ivGirl'", ImageView.class);
        sexChooseActivity.ivBoy = Utils.findRequiredViewAsType(view, R.id.iv_boy, "field 'ivBoy'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SexChooseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.llBoy = null;
        target.llGirl = null;
        target.tvCommit = null;
        target.ivGirl = null;
        target.ivBoy = null;

        this.tvCommitView.setOnClickListener(null);
        this.tvCommitView = null;
    }
}
