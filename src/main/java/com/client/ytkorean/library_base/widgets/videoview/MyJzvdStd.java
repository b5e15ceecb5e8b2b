/*
 * Adds a poster image and a white title line on top of the inherited video view. The poster covers
 * the video until startVideo hides it, and it comes back on setUp and reset. The static isPlaying
 * follows the start and reset calls of every instance.
 */
package com.client.ytkorean.library_base.widgets.videoview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The player with a title line and a poster picture shown until playback starts; isPlaying says
 * whether any such player is playing.
 */
public class MyJzvdStd extends Jzvd {
    public static boolean isPlaying;
    public TextView titleTextView;
    public ImageView posterImageView;

    public MyJzvdStd(Context context) {
        this(context, null);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        posterImageView = new ImageView(context);
        posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added after the video view from the super constructor, so it is drawn above it; the
        // title, added last, sits on top of both.
        addView(posterImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        posterImageView.setOnClickListener(v -> startVideo());
    }

    @Override
    public void setUp(String url, String title, int screen) {
        super.setUp(url, title, screen);
        titleTextView.setText(title);
        posterImageView.setVisibility(VISIBLE);
    }

    @Override
    public void startVideo() {
        posterImageView.setVisibility(GONE);
        super.startVideo();
        // Set after super.startVideo because that call may reset the previous player, and that
        // player's reset sets the flag to false.
        isPlaying = true;
    }

    @Override
    public void reset() {
        super.reset();
        isPlaying = false;
        posterImageView.setVisibility(VISIBLE);
    }
}
