/*
 * Fills each grid cell of the short-video list from one ShotVideoBean.DataBean. It sets the cover,
 * title and label, and shows the teaching marker only for items with a nonzero courseId.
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
import com.evbenor.client.module.shotvideo.ShotVideoBean;

import java.util.List;

/**
 * 视频适配
 */
public class GridShortVideoAdapter extends BaseQuickAdapter<ShotVideoBean.DataBean, BaseViewHolder> {

	public GridShortVideoAdapter(List<ShotVideoBean.DataBean> data) {
		super(R.layout.item_grid_video, data);
	}

	@Override
	public void convert(@NonNull BaseViewHolder helper, ShotVideoBean.DataBean item) {
		// When helper.getLayoutPosition() is 0 the cover loads the GIF, otherwise the static cover URL. Both use a
		// 10 dp corner radius converted to pixels.
		if (helper.getLayoutPosition() == 0) {
			ImageLoader.with(mContext).loadRoundImage((ImageView) helper.getView(R.id.mCover), item.getVideoGif(), DensityUtil.dip2px(mContext, 10.0F));
		} else {
			ImageLoader.with(mContext).loadRoundImage((ImageView) helper.getView(R.id.mCover), item.getCoverImageUrl(), DensityUtil.dip2px(mContext, 10.0F));
		}
		helper.setText(R.id.mTitle, item.getTitle());
		helper.setText(R.id.mTag, item.getDealLabel());
		// The hot marker is hidden on every cell, whatever the item holds.
		helper.getView(R.id.mHot).setVisibility(View.GONE);
		// A courseId of 0 hides the teaching marker and any other value shows it; both branches
		// set visibility because recycled cells keep their previous setting.
		if (item.getCourseId() == 0) {
			helper.getView(R.id.mTeachVideo).setVisibility(View.GONE);
		} else {
			helper.getView(R.id.mTeachVideo).setVisibility(View.VISIBLE);
		}
		// Taps on item_all are registered as child clicks, so the list's item-child click listener
		// receives them.
		helper.addOnClickListener(R.id.item_all);
	}
}
