package com.client.ytkorean.user_welfare.widgets.avatarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.client.ytkorean.user_welfare.manage.ImageLoader;

import java.util.ArrayList;

/**
 * A row of round avatars, each overlapping the one before it by a third of its size.
 */
public class DiscussionAvatarView extends LinearLayout {

    public DiscussionAvatarView(Context context) {
        this(context, null);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** Replaces the avatars with one per image URL, in order. */
    public void setAvatars(ArrayList<String> urls) {
        removeAllViews();
        if (urls == null) {
            return;
        }
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < urls.size(); i++) {
            ImageView avatar = new ImageView(getContext());
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = i == 0 ? 0 : -size / 3;
            addView(avatar, params);
            ImageLoader.from(getContext()).loadRounded(avatar, urls.get(i), size / 2);
        }
    }
}
