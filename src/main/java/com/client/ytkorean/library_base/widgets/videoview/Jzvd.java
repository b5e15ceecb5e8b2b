/*
 * Wraps a VideoView that fills this frame and plays the URL stored by setUp. The static
 * CURRENT_JZVD marks the player that last started; the static lifecycle calls act only on that
 * player.
 */
package com.client.ytkorean.library_base.widgets.videoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * A video view with a URL, a title and a screen mode; one player plays at a time and the
 * static calls pause, resume or release it.
 */
public class Jzvd extends FrameLayout {
    public static final int SCREEN_NORMAL = 0;
    public static final int SCREEN_FULLSCREEN = 1;
    /**
     * Shared by all instances; null until a player starts and null again after releaseAllVideos.
     */
    public static Jzvd CURRENT_JZVD;

    public String url;
    public String title;
    public int screen;
    public VideoView videoView;
    /**
     * Set only by goOnPlayOnPause and cleared by goOnPlayOnResume, so resume restarts just a
     * player paused that way.
     */
    public boolean pausedByLifecycle;

    public Jzvd(Context context) {
        this(context, null);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setUp(String url, String title, int screen) {
        this.url = url;
        this.title = title;
        this.screen = screen;
    }

    /** Plays this player's URL, stopping the one that played before. */
    public void startVideo() {
        // reset can be overridden, so a subclass's reset also runs here on the previous player.
        if (CURRENT_JZVD != null && CURRENT_JZVD != this) {
            CURRENT_JZVD.reset();
        }
        CURRENT_JZVD = this;
        // The prepared listener starts the MediaPlayer once the new path has been prepared.
        videoView.setOnPreparedListener(MediaPlayer::start);
        videoView.setVideoPath(url);
        videoView.start();
    }

    public void reset() {
        videoView.stopPlayback();
    }

    public static void releaseAllVideos() {
        if (CURRENT_JZVD != null) {
            CURRENT_JZVD.reset();
            CURRENT_JZVD = null;
        }
    }

    public static void goOnPlayOnPause() {
        // A player that was already paused is not flagged, so goOnPlayOnResume leaves it paused.
        if (CURRENT_JZVD != null && CURRENT_JZVD.videoView.isPlaying()) {
            CURRENT_JZVD.videoView.pause();
            CURRENT_JZVD.pausedByLifecycle = true;
        }
    }

    public static void goOnPlayOnResume() {
        if (CURRENT_JZVD != null && CURRENT_JZVD.pausedByLifecycle) {
            CURRENT_JZVD.pausedByLifecycle = false;
            CURRENT_JZVD.videoView.start();
        }
    }
}
