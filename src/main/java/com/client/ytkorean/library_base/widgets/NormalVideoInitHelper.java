package com.client.ytkorean.library_base.widgets;

import android.content.Context;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * The common player options: back button, mute and how the picture fills the view.
 */
public class NormalVideoInitHelper {

    /** The course player: back button shown, sound on. */
    public void init(NormalGSYVideoPlayer player, Context context) {
        player.getBackButton().setVisibility(android.view.View.VISIBLE);
        player.setLooping(false);
        GSYVideoManager.instance().setNeedMute(false);
    }

    /** A feed player: mute or not, fill mode (0 fit, 4 fill and crop), back button hidden. */
    public void initPlayer(SoicalGSYVideoPlayer player, Context context, boolean mute, int showType) {
        player.showType = showType;
        player.getBackButton().setVisibility(android.view.View.GONE);
        GSYVideoManager.instance().setNeedMute(mute);
    }

    /** As initPlayer, and loops the video when looping is set. */
    public void initVideo(SoicalGSYVideoPlayer player, Context context, boolean mute, int showType, boolean looping) {
        initPlayer(player, context, mute, showType);
        player.setLooping(looping);
    }
}
