/*
 * Binds the privilege screen's layout views to PrivilegeCenterActivity's fields and routes clicks
 * on back, open and commit to its onClick(View). The constructor must run before the activity
 * touches those fields, and initView reads rl_root and the two RecyclerViews. The three clickable
 * views are also kept here, and unbind() detaches their listeners and nulls both the activity's
 * fields and its own. unbind() may run only once; a second call throws.
 */
package com.evbenor.client.ui.vip;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.evbenor.client.R;

public class PrivilegeCenterActivity_ViewBinding implements Unbinder {
    public PrivilegeCenterActivity target;

    @UiThread
    public PrivilegeCenterActivity_ViewBinding(PrivilegeCenterActivity target, View source) {
        super();
        this.target = target;
        View view;
        // A missing id throws at bind time; the quoted text only appears in that error message.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        // Stored so unbind() can detach this view's listener.
        ivLeftView = view;
        // Each clickable view here forwards to the same onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
        target.ivVipIcon = Utils.findRequiredViewAsType(source, R.id.iv_vip_icon, "field 'ivVipIcon'", ImageView.class);
        target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_vip_open, "field 'tvVipOpen' and method 'onClick'");
        target.tvVipOpen = Utils.castView(view, R.id.tv_vip_open, "field 'tvVipOpen'", TextView.class);
        tvVipOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivCard1 = Utils.findRequiredViewAsType(source, R.id.iv_card_1, "field 'ivCard1'", ImageView.class);
        // Bound as a plain View with no cast, because the field is declared as View.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.ivCard2 = Utils.findRequiredViewAsType(source, R.id.iv_card_2, "field 'ivCard2'", ImageView.class);
        target.tvVipDesc = Utils.findRequiredViewAsType(source, R.id.tv_vip_desc, "field 'tvVipDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_commit, "field 'rlCommit' and method 'onClick'");
        target.rlCommit = Utils.castView(view, R.id.rl_commit, "field 'rlCommit'", RelativeLayout.class);
        rlCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvVipContent = Utils.findRequiredViewAsType(source, R.id.tv_vip_content, "field 'tvVipContent'", TextView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", RecyclerView.class);
        // initView adds status bar padding to this root, so it must be bound before initView runs.
        target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A null target means bindings were already cleared, and unbind refuses to run again.
        PrivilegeCenterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivLeft = null;
        target.ivHead = null;
        target.ivVipIcon = null;
        target.tvVipTime = null;
        target.tvVipOpen = null;
        target.ivCard1 = null;
        target.view = null;
        target.ivCard2 = null;
        target.tvVipDesc = null;
        target.rlCommit = null;
        target.mRecyclerView = null;
        target.tvVipContent = null;
        target.mBanner = null;
        target.rl_root = null;
        // Detaching listeners drops the captured activity reference held by each anonymous
        // listener.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        tvVipOpenView.setOnClickListener(null);
        tvVipOpenView = null;
        rlCommitView.setOnClickListener(null);
        rlCommitView = null;
    }

    /**
     * Click-bound views, held only so unbind() can clear their listeners.
     */
    public View ivLeftView;

    public View tvVipOpenView;

    public View rlCommitView;
}
