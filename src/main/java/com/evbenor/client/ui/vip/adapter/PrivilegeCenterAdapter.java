/*
 * Shows the privilege-center banner ads by reusing the item_experience_class row and restyling it
 * on every bind: transparent background, fresh padding, the image loaded from the banner URL, and
 * taps on the image reported as adapter child clicks.
 */
package com.evbenor.client.ui.vip.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.evbenor.client.R;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.evbenor.client.module.video.VideoStudyBean;

import java.util.List;

/**
 * PrivilegeCenterAdapter 权益中心 广告栏
 */
public class PrivilegeCenterAdapter extends BaseQuickAdapter<VideoStudyBean.BannersBean,
        BaseViewHolder> {

    public PrivilegeCenterAdapter(@Nullable List<VideoStudyBean.BannersBean> data) {
        super(R.layout.item_experience_class, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VideoStudyBean.BannersBean item) {
        helper.setBackgroundColor(R.id.item_all, Color.parseColor("#00000000"));
        // Only horizontal padding is set: 10 dp on each side of the row plus 5 dp inside the
        // image, each converted to pixels for this context, so the image content sits 15 dp in
        // from each row edge.
        helper.getView(R.id.item_all).setPadding(DensityUtil.dip2px(mContext, 10.0F), 0,
                DensityUtil.dip2px(mContext, 10.0F), 0);
        helper.getView(R.id.iv_ad).setPadding(DensityUtil.dip2px(mContext, 5.0F), 0,
                DensityUtil.dip2px(mContext, 5.0F), 0);
        ImageView imageView = (ImageView) helper.getView(R.id.iv_ad);
        ImageLoader.with(mContext).loadImage(imageView, item.getImageUrl());
        helper.addOnClickListener(R.id.iv_ad);
    }

}
