// Stand-in for GSYVideoPlayer's manager (com.shuyu.gsyvideoplayer.GSYVideoManager): the one media
// engine shared by all player views. Here the engine is android.media.MediaPlayer (sound and
// timing, no picture); the player view that started it last receives its callbacks.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.Map;

public class GSYVideoManager {
    private static GSYVideoManager instance;

    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private StandardGSYVideoPlayer listener;
    private boolean needMute;
    private float speed = 1f;
    private String playUrl;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) instance = new GSYVideoManager();
        return instance;
    }

    /** Pauses the current player (as an activity's onPause does). */
    public static void onPause() {
        StandardGSYVideoPlayer current = instance().listener;
        if (current != null) current.onVideoPause();
    }

    public static void onResume() {
        onResume(true);
    }

    /** Resumes the current player; seek says whether to return to the paused position. */
    public static void onResume(boolean seek) {
        StandardGSYVideoPlayer current = instance().listener;
        if (current != null) current.onVideoResume(seek);
    }

    /** Stops playback and returns the current player to its idle state. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        StandardGSYVideoPlayer current = manager.listener;
        manager.listener = null;
        manager.releaseMediaPlayer();
        if (current != null) current.onCompletion();
    }

    /** Leaves full screen if a player shows it; returns whether one did. */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer current = instance().listener;
        if (current != null && current.isIfCurrentIsFullscreen()) {
            current.setIfCurrentIsFullscreen(false);
            return true;
        }
        return false;
    }

    /** Opens the url for the player and starts it once prepared; errors go to player.onError. */
    public void prepare(StandardGSYVideoPlayer player, String url, Map<String, String> headers,
                        boolean looping, final long seekOnStart) {
        StandardGSYVideoPlayer previous = listener;
        releaseMediaPlayer();
        listener = player;
        if (previous != null && previous != player) previous.onCompletion();
        playUrl = url;
        final MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        try {
            mp.setDataSource(player.getContext(), Uri.parse(url), headers);
            mp.setLooping(looping);
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer m) {
                    if (m != mediaPlayer) return;
                    prepared = true;
                    applyMute();
                    if (seekOnStart > 0) m.seekTo((int) seekOnStart);
                    m.start();
                    applySpeed();
                    if (listener != null) listener.onPrepared();
                }
            });
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer m) {
                    if (m == mediaPlayer && listener != null) listener.onAutoCompletion();
                }
            });
            mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer m, int what, int extra) {
                    if (m == mediaPlayer && listener != null) listener.onError(what, extra);
                    return true;
                }
            });
            mp.prepareAsync();
        } catch (Exception e) {
            releaseMediaPlayer();
            player.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /** The player view that receives the engine's callbacks, or null. */
    public StandardGSYVideoPlayer listener() {
        return listener;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (RuntimeException ignored) {
            }
        }
        mediaPlayer = null;
        prepared = false;
    }

    public void start() {
        if (!prepared) return;
        mediaPlayer.start();
        applySpeed();
        if (listener != null) listener.onStarted();
    }

    public void pause() {
        if (prepared && mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public void seekTo(long time) {
        if (prepared) mediaPlayer.seekTo((int) time);
    }

    /** The media's length in ms; 0 until it is prepared. */
    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public void setSpeed(float speed, boolean soundTouch) {
        this.speed = speed;
        applySpeed();
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        applyMute();
    }

    private void applyMute() {
        if (prepared) mediaPlayer.setVolume(needMute ? 0f : 1f, needMute ? 0f : 1f);
    }

    private void applySpeed() {
        if (!prepared || Build.VERSION.SDK_INT < 23 || !mediaPlayer.isPlaying()) return;
        try {
            PlaybackParams params = mediaPlayer.getPlaybackParams();
            mediaPlayer.setPlaybackParams(params.setSpeed(speed));
        } catch (RuntimeException ignored) {
            // the engine cannot change the speed of this source
        }
    }
}
