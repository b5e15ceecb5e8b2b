package com.evbenor.client.utils;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.widget.ImageView;

import com.evbenor.client.R;

import java.io.IOException;

/**
 * Plays one audio clip at a time (for the dialogue-scene dialogs) at the chosen speed, animating
 * the image view bound to the clip's type while it plays.
 */
public class SceneMediaManager {

    /** The type whose bound view shows the "playing" animation. */
    public static final int TYPE_RECORD = 2;

    private static SceneMediaManager instance;

    private MediaPlayer player;
    private ImageView animView;
    private int animType;
    private float speed = 1f;

    public static synchronized SceneMediaManager getInstance() {
        if (instance == null) {
            instance = new SceneMediaManager();
        }
        return instance;
    }

    /** The view animated while a clip of this type plays. */
    public void bindAminView(ImageView view, int type) {
        stopAnimation();
        animView = view;
        animType = type;
    }

    /** Plays path (file or URL) times times, or endlessly when looping; stops the clip playing before. */
    public void play(int type, String path, boolean looping, int times) {
        stop();
        player = new MediaPlayer();
        final int[] left = {Math.max(1, times)};
        try {
            player.setDataSource(path);
            player.setLooping(looping);
            player.setOnPreparedListener(mp -> {
                applySpeed();
                mp.start();
                startAnimation(type);
            });
            player.setOnCompletionListener(mp -> {
                if (--left[0] > 0) {
                    mp.start();
                } else {
                    stop();
                }
            });
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            stop();
        }
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        applySpeed();
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        stopAnimation();
    }

    private void applySpeed() {
        if (player != null) {
            try {
                player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            } catch (IllegalStateException | IllegalArgumentException ignored) {
                // not prepared yet: the speed is applied when playback starts
            }
        }
    }

    private void startAnimation(int type) {
        if (animView != null && type == animType && type == TYPE_RECORD) {
            animView.setImageResource(R.drawable.anim_scene_record_play_type2);
            ((AnimationDrawable) animView.getDrawable()).start();
        }
    }

    private void stopAnimation() {
        if (animView != null && animView.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) animView.getDrawable()).stop();
            animView.setImageResource(R.drawable.ic_mu1_0326);
        }
    }
}
