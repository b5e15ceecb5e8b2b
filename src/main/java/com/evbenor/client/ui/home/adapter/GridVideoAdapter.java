/*
 * Fills each grid cell of the tutorial video list from one TutorialVideoListBean.DataBean. It uses
 * the same item_grid_video layout as the short-video grid, but here the hot marker and the
 * teaching marker are always hidden.
 */
package com.evbenor.client.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.evbenor.client.R;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.evbenor.client.module.tutorial.TutorialVideoListBean;

import java.util.List;

/**
 * 视频适配
 */
public class GridVideoAdapter extends BaseQuickAdapter<TutorialVideoListBean.DataBean, BaseViewHolder> {

    public void setSelectable(boolean selectable) {

    }

    public GridVideoAdapter(List<TutorialVideoListBean.DataBean> data) {
        super(R.layout.item_grid_video, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TutorialVideoListBean.DataBean item) {
    	// When helper.getLayoutPosition() is 0 the cover loads the GIF, otherwise the static cover URL. Both are
    	// rounded at 10 dp.
    	if (helper.getLayoutPosition() == 0) {
			ImageLoader.with(mContext).loadRoundImage((ImageView) helper.getView(R.id.mCover), item.getVideoGif(), DensityUtil.dip2px(mContext, 10.0F));
		} else {
			ImageLoader.with(mContext).loadRoundImage((ImageView) helper.getView(R.id.mCover), item.getCoverImageUrl(), DensityUtil.dip2px(mContext, 10.0F));
		}
        // Title and deal label are copied straight from the item into the shared layout's text
        // views.
        helper.setText(R.id.mTitle, item.getTitle());
		helper.setText(R.id.mTag, item.getDealLabel());
		// Both markers from the shared layout are hidden on every cell, so no item in this list
		// shows them.
		helper.getView(R.id.mHot).setVisibility(View.GONE);
		helper.getView(R.id.mTeachVideo).setVisibility(View.GONE);
        // Taps on item_all are registered as child clicks, so the list's item-child click listener
        // receives them.
        helper.addOnClickListener(R.id.item_all);
    }
}
