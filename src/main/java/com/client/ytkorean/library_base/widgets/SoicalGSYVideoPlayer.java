package com.client.ytkorean.library_base.widgets;

import android.content.Context;

import com.client.ytkorean.library_base.event.VideoProgressEvent;

import org.greenrobot.eventbus.EventBus;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The feed player of short videos and tutorials: fills its parent, and its start button can be
 * taken over (to open the video's page instead of playing in place).
 */
public class SoicalGSYVideoPlayer extends StandardGSYVideoPlayer {

    public interface OnClickStartIconListener {
        void onClickStartIcon();
    }

    public OnClickStartIconListener onClickStartIconListener;
    /** How the picture fills the view: 0 fit, 4 fill and crop. */
    public int showType;

    public SoicalGSYVideoPlayer(Context context) {
        super(context);
    }

    public SoicalGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A feed player leaves taps on its picture to the screen around it (pause, like). */
    @Override
    protected void init(Context context) {
        super.init(context);
        mTextureViewContainer.setClickable(false);
    }

    /** Lays the player out to fill its parent, as full screen does. */
    public void initFullLayout(Context context) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(params);
        }
    }

    public void setOnClickStartIconListener(OnClickStartIconListener listener) {
        this.onClickStartIconListener = listener;
    }

    @Override
    protected void clickStartIcon() {
        if (onClickStartIconListener != null) {
            onClickStartIconListener.onClickStartIcon();
        } else {
            super.clickStartIcon();
        }
    }

    /** Tells the screens (feed, chapter player) how far the playing video is. */
    @Override
    protected void setProgressAndTime(int progress, int secProgress, long currentTime, long totalTime, boolean forceChange) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange);
        EventBus.getDefault().post(new VideoProgressEvent(progress, currentTime, totalTime));
    }
}
