package com.evbenor.client.ui.splash;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evbenor.client.R;
import com.client.ytkorean.library_base.utils.ScreenUtil;
import com.evbenor.client.widgets.NewSplashIndicatorView;

import java.util.List;

/**
 * Intro pages in a RecyclerView; each item is a drawable resource id, and each page is sized to
 * the full screen width.
 */
public class SplashAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public SplashAdapter(List<Integer> data) {
        super(R.layout.item_splash, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, Integer item) {
        NewSplashIndicatorView splashIndicatorView = viewHolder.c(R.id.mSplashIndicatorView);
        splashIndicatorView.setPosition(b(), viewHolder.g());
        // The last page shows the enter button instead of the indicator
        if (viewHolder.g() == 4) {
            viewHolder.c(R.id.tv_in, true);
            viewHolder.c(R.id.mSplashIndicatorView, false);
        } else {
            viewHolder.c(R.id.tv_in, false);
            viewHolder.c(R.id.mSplashIndicatorView, true);
        }
        // The width is set on every bind, so each page fills exactly one screen in the horizontal
        // list.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.c(R.id.rl_item).getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth(mContext);
        viewHolder.c(R.id.rl_item).setLayoutParams(layoutParams);
        viewHolder.d(R.id.mImageView, item).a(R.id.tv_in);
    }
}
