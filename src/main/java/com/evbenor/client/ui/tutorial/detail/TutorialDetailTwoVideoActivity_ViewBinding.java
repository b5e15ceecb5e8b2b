/*
 * Binds the tutorial video screen's layout views to the activity's fields and sends every click on
 * its seven clickable views to the activity's single onViewClicked(View) handler. The constructor
 * looks up each view by id, casts it to the field's type and stores it in the target, so those
 * fields are filled only once it has run. Each clicked view is also kept in a field of this class,
 * so that unbind() can detach its listener later. unbind() reverses both steps and may run once
 * per instance; a second call throws.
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

import com.client.ytkorean.library_base.widgets.SoicalGSYVideoPlayer;
import com.evbenor.client.R;

public class TutorialDetailTwoVideoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind(), which is how a repeated unbind is
     * detected.
     */
    public TutorialDetailTwoVideoActivity target;

    @UiThread
    public TutorialDetailTwoVideoActivity_ViewBinding(TutorialDetailTwoVideoActivity target, View source) {
        super();
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.video_player, "field 'videoPlayer' and method 'onViewClicked'");
        target.videoPlayer = Utils.castView(view, R.id.video_player, "field 'videoPlayer'", SoicalGSYVideoPlayer.class);
        // Kept so unbind() can remove the click listener from this exact view.
        videoPlayerView = view;
        // Every click listener here forwards to the same onViewClicked(v), passing the clicked
        // view so the handler can tell which one was pressed. DebouncingOnClickListener drops
        // extra clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are only looked up and cast into the target; this class
        // keeps no reference to them.
        target.rl_tip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rl_tip'", RelativeLayout.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.rl_subject = Utils.findRequiredViewAsType(source, R.id.rl_subject, "field 'rl_subject'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_replay, "field 'bt_replay' and method 'onViewClicked'");
        target.bt_replay = Utils.castView(view, R.id.bt_replay, "field 'bt_replay'", ImageView.class);
        replayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.rv_question = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rv_question'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'onViewClicked'");
        target.bt_next = Utils.castView(view, R.id.bt_next, "field 'bt_next'", ImageView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rv_position = Utils.findRequiredViewAsType(source, R.id.rv_position, "field 'rv_position'", RecyclerView.class);
        target.rv_drawer = Utils.findRequiredViewAsType(source, R.id.rv_drawer, "field 'rv_drawer'", RecyclerView.class);
        target.rl_drawer = Utils.findRequiredViewAsType(source, R.id.rl_drawer, "field 'rl_drawer'", RelativeLayout.class);
        // Close, confirm, drawer and skip are bound only for clicks: the target gets no field for
        // them, and this class holds the only reference.
        view = Utils.findRequiredView(source, R.id.mClose, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_drawer, "method 'onViewClicked'");
        drawerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_skip, "method 'onViewClicked'");
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        TutorialDetailTwoVideoActivity target = this.target;
        // A cleared target means unbind already ran; failing loudly stops the listeners from being
        // detached twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.videoPlayer = null;
        target.rl_tip = null;
        target.tv_tip = null;
        target.rl_subject = null;
        target.bt_replay = null;
        target.tv_desc = null;
        target.rv_question = null;
        target.bt_next = null;
        target.rv_position = null;
        target.rv_drawer = null;
        target.rl_drawer = null;
        // Removing listeners drops the anonymous classes' capture of the target, so the views no
        // longer hold on to the activity.
        videoPlayerView.setOnClickListener(null);
        videoPlayerView = null;
        replayView.setOnClickListener(null);
        replayView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        okView.setOnClickListener(null);
        okView = null;
        drawerView.setOnClickListener(null);
        drawerView = null;
        skipView.setOnClickListener(null);
        skipView = null;
    }

    /**
     * Click-bound views, kept only for unbind(). They are null before the constructor runs and
     * again after unbind().
     */
    public View videoPlayerView;

    public View replayView;

    public View nextView;

    public View closeView;

    public View okView;

    public View drawerView;

    public View skipView;
}
