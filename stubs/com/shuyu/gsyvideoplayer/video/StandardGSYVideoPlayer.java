// Stand-in for GSYVideoPlayer's standard player view
// (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer, with the members of its base classes
// that the app uses). A FrameLayout with a picture area, a cover (thumb) area, a top bar with back
// button and title, and a start/pause button. It keeps the URL, title, headers and play state;
// GSYVideoManager plays the media and calls back onPrepared/onAutoCompletion/onError, and while
// playing the view reports progress through setProgressAndTime every 300 ms.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.HashMap;
import java.util.Map;

public class StandardGSYVideoPlayer extends FrameLayout {
    /** Where the player is: idle (cover shown), opening the source, playing, paused, played to the
     *  end, or failed. */
    private enum State { IDLE, OPENING, PLAYING, PAUSED, ENDED, FAILED }

    private static final long PROGRESS_INTERVAL = 300;

    private State state = State.IDLE;
    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected boolean mLooping;
    protected long mSeekOnStart;
    protected long mCurrentPosition;
    protected boolean mIfCurrentIsFullscreen;
    protected Map<String, String> mMapHeadData = new HashMap<>();

    protected View mTextureViewContainer;
    protected FrameLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected LinearLayout mTopContainer;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected ImageView mStartButton;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (state != State.PLAYING) return;
            GSYVideoManager manager = GSYVideoManager.instance();
            long position = manager.getCurrentPosition();
            long duration = manager.getDuration();
            int progress = duration > 0 ? (int) (position * 100 / duration) : 0;
            // This reaches nothing in this stub, as setProgressAndTime has an empty body; in
            // GSYVideoPlayer it updates the seek bar and the time texts.
            setProgressAndTime(progress, 0, position, duration, false);
            postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** Builds the player's views. */
    protected void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // A plain black view that never shows a picture, since the manager in this stub plays only
        // sound; in GSYVideoPlayer this container holds the video's render surface.
        mTextureViewContainer = new View(context);
        mTextureViewContainer.setBackgroundColor(Color.BLACK);
        mTextureViewContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickUiToggle();
            }
        });
        addView(mTextureViewContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mTopContainer = new LinearLayout(context);
        mTopContainer.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mBackButton.setVisibility(GONE);
        mTopContainer.addView(mBackButton, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTopContainer.addView(mTitleTextView);
        addView(mTopContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mStartButton = new ImageView(context);
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
        addView(mStartButton, new LayoutParams((int) (56 * density), (int) (56 * density), Gravity.CENTER));
        updateStartImage();
    }

    // ---------------------------------------------------------------- set-up

    /** Sets the source and title; the player returns to its idle state. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (state != State.IDLE && state != State.FAILED
                && state != State.ENDED && isCurrentPlayer()) {
            GSYVideoManager.releaseAllVideos();
        }
        mUrl = url;
        // The flag is kept but never passed on, so nothing is cached; GSYVideoPlayer plays through
        // its cache proxy when cacheWithPlay is true.
        mCache = cacheWithPlay;
        mTitle = title;
        mCurrentPosition = 0;
        mTitleTextView.setText(title);
        setStateAndUi(State.IDLE);
        return true;
    }

    public void setMapHeadData(Map<String, String> headData) {
        mMapHeadData = headData == null ? new HashMap<String, String>() : headData;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    /** The cover shown while the player is idle. */
    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        mThumbImageViewLayout.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setIfCurrentIsFullscreen(boolean fullscreen) {
        mIfCurrentIsFullscreen = fullscreen;
    }

    // ---------------------------------------------------------------- playing

    /** Starts playing the source from the start (or the seek-on-start position). */
    public void startPlayLogic() {
        if (mUrl == null || mUrl.isEmpty()) {
            onError(0, 0);
            return;
        }
        setStateAndUi(State.OPENING);
        GSYVideoManager.instance().prepare(this, mUrl, mMapHeadData, mLooping, mSeekOnStart);
    }

    public void onVideoPause() {
        // A pause while the source is still opening is ignored here, so playback starts once
        // prepared; GSYVideoPlayer remembers such a pause and stays paused after preparing.
        if (state != State.PLAYING || !isCurrentPlayer()) return;
        mCurrentPosition = GSYVideoManager.instance().getCurrentPosition();
        GSYVideoManager.instance().pause();
        setStateAndUi(State.PAUSED);
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    public void onVideoResume(boolean seek) {
        if (state != State.PAUSED || !isCurrentPlayer()) return;
        if (seek && mCurrentPosition > 0) GSYVideoManager.instance().seekTo(mCurrentPosition);
        GSYVideoManager.instance().start();
    }

    public void seekTo(long position) {
        if (isCurrentPlayer()) GSYVideoManager.instance().seekTo(position);
    }

    /** The media's length in ms (0 before it is prepared or when another player plays). */
    public long getDuration() {
        return isCurrentPlayer() ? GSYVideoManager.instance().getDuration() : 0;
    }

    public long getCurrentPositionWhenPlaying() {
        if (state == State.PLAYING && isCurrentPlayer()) {
            return GSYVideoManager.instance().getCurrentPosition();
        }
        return mCurrentPosition;
    }

    protected boolean isCurrentPlayer() {
        return GSYVideoManager.instance().listener() == this;
    }

    // ---------------------------------------------------------------- engine callbacks

    public void onPrepared() {
        setStateAndUi(State.PLAYING);
    }

    /** The engine (re)started after a pause. */
    public void onStarted() {
        setStateAndUi(State.PLAYING);
    }

    public void onAutoCompletion() {
        mCurrentPosition = 0;
        setStateAndUi(State.ENDED);
    }

    /** Playback was stopped from outside (another player started, or all were released). */
    public void onCompletion() {
        setStateAndUi(State.IDLE);
    }

    public void onError(int what, int extra) {
        setStateAndUi(State.FAILED);
    }

    /** Called every 300 ms while playing; progress is the percentage played. */
    protected void setProgressAndTime(int progress, int secProgress, long currentTime, long totalTime, boolean forceChange) {
    }

    // ---------------------------------------------------------------- UI

    /** The start button: starts, pauses or resumes as the state asks. */
    protected void clickStartIcon() {
        switch (state) {
            case PLAYING:
                onVideoPause();
                break;
            case PAUSED:
                onVideoResume(true);
                break;
            case OPENING:
                break;
            default:
                // Starts at once on any network; GSYVideoPlayer's standard player first asks in a
                // dialog when the source is remote and Wi-Fi is not connected.
                startPlayLogic();
                break;
        }
    }

    /** A tap on the picture shows or hides the controls. */
    protected void onClickUiToggle() {
        // The controls stay as toggled; GSYVideoPlayer hides them again by itself a few seconds
        // after showing them.
        int visibility = mStartButton.getVisibility() == VISIBLE ? GONE : VISIBLE;
        mStartButton.setVisibility(visibility);
        mTopContainer.setVisibility(visibility);
    }

    private void setStateAndUi(State state) {
        this.state = state;
        removeCallbacks(progressTask);
        if (state == State.PLAYING) post(progressTask);
        mThumbImageViewLayout.setVisibility(state == State.IDLE || state == State.ENDED
                || state == State.FAILED ? VISIBLE : GONE);
        updateStartImage();
    }

    protected void updateStartImage() {
        mStartButton.setImageResource(state == State.PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (state == State.PLAYING) post(progressTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(progressTask);
    }
}
