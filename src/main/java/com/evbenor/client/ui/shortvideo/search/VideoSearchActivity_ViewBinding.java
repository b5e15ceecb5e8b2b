/*
 * Connects VideoSearchActivity's public view fields to views in a layout, and disconnects them
 * again. The constructor looks each field up by id in source. findRequiredViewAsType fails when a
 * view is missing or has another type, and the string names the field in that failure. unbind
 * nulls the fields and the stored target, so it can succeed only once.
 */
package com.evbenor.client.ui.shortvideo.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbenor.client.R;

public class VideoSearchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and also serves as the already-unbound marker.
     */
    public VideoSearchActivity target;

    @UiThread
    public VideoSearchActivity_ViewBinding(VideoSearchActivity target, View source) {
        this.target = target;

        // Each lookup must succeed, so the layout has to contain all six ids.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoSearchActivity target = this.target;
        // A second call finds target null and throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binder stops holding the activity.
        this.target = null;

        target.ivLeft = null;
        target.tvHeadback = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.headAll = null;
        target.mRecyclerView = null;
    }
}
