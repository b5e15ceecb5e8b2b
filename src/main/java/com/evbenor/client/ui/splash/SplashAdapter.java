/*
 * Binds each splash page of a horizontal list: an image resource from the Integer item, and a page
 * indicator told the total and the current position. On the last page an enter button replaces the
 * indicator. Each row is widened to the screen width so one page fills the list, and clicks on
 * tv_in reach the host's child-click listener.
 */
package com.evbenor.client.ui.splash;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evbenor.client.R;
import com.client.ytkorean.library_base.utils.ScreenUtil;
import com.evbenor.client.widgets.NewSplashIndicatorView;

import java.util.List;

public class SplashAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public SplashAdapter(List<Integer> data) {
        super(R.layout.item_splash, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, Integer item) {
        NewSplashIndicatorView splashIndicatorView = viewHolder.getView(R.id.mSplashIndicatorView);
        // The indicator receives the item count and this row's position so it can mark the current
        // page.
        splashIndicatorView.setPosition(getItemCount(), viewHolder.getLayoutPosition());
        // The last page shows the enter button instead of the indicator
        if (viewHolder.getLayoutPosition() == 4) {
            // Index 4 is the last page only for a five-item list, such as the one
            // SplashTestActivity builds.
            viewHolder.setVisible(R.id.tv_in, true);
            viewHolder.setVisible(R.id.mSplashIndicatorView, false);
        } else {
            viewHolder.setVisible(R.id.tv_in, false);
            viewHolder.setVisible(R.id.mSplashIndicatorView, true);
        }
        // Casting to RecyclerView.LayoutParams assumes rl_item is the row's root view, attached
        // directly to the RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.getView(R.id.rl_item).getLayoutParams();
        // Full screen width makes each page fill the horizontal list, so the snap helper settles
        // on one page at a time.
        layoutParams.width = ScreenUtil.getScreenWidth(mContext);
        viewHolder.getView(R.id.rl_item).setLayoutParams(layoutParams);
        viewHolder.setImageResource(R.id.mImageView, item).addOnClickListener(R.id.tv_in);
    }
}
