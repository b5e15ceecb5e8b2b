/*
 * Binds InitActivity's view fields to views in the layout by id and clears them again on unbind.
 * The constructor looks up each field with findRequiredViewAsType, which fails when an id is
 * absent or its view has a different type. unbind nulls the same fields and may run only once for
 * each binding.
 */
package com.evbenor.client.ui.init;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbenor.client.R;
import com.evbenor.client.widgets.CustomVideoView;

/**
 * InitActivity的viewBinding
 */

public class InitActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity until unbind, which sets it to null to mark the binding as cleared.
     */
    public InitActivity target;

    @UiThread
    public InitActivity_ViewBinding(InitActivity target, View source) {
        this.target = target;

        target.ivWelcome = Utils.findRequiredViewAsType(source, R.id.iv_welcome, "field 'ivWelcome'", ImageView.class);
        target.sbDownload = Utils.findRequiredViewAsType(source, R.id.sb_download, "field 'sbDownload'", ProgressBar.class);
        target.tvSb = Utils.findRequiredViewAsType(source, R.id.tv_sb, "field 'tvSb'", TextView.class);
        target.tvInitSign = Utils.findRequiredViewAsType(source, R.id.tv_init_sign, "field 'tvInitSign'", TextView.class);
        target.mVideo = Utils.findRequiredViewAsType(source, R.id.mVideo, "field 'mVideo'", CustomVideoView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.mIcon, "field 'mIcon'", ImageView.class);
        target.rlAd = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rlAd'", RelativeLayout.class);
        target.mExit = Utils.findRequiredViewAsType(source, R.id.mExit, "field 'mExit'", TextView.class);
        target.mAdPictures = Utils.findRequiredViewAsType(source, R.id.mAdPictures, "field 'mAdPictures'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InitActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references means the activity no longer keeps the layout's views
        // reachable.
        target.ivWelcome = null;
        target.sbDownload = null;
        target.tvSb = null;
        target.tvInitSign = null;
        target.mVideo = null;
        target.mIcon = null;
        target.rlAd = null;
        target.mExit = null;
        target.mAdPictures = null;
    }
}
