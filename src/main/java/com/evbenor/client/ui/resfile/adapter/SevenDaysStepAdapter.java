/*
 * Binds one step card: a 5dp rounded cover from the video cover URL, the title with a play icon
 * drawn above it, and the video description. Taps on item_all go to the item-child listener that
 * SevenDaysAdapter installs.
 */
package com.evbenor.client.ui.resfile.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.DrawableUtil;
import com.evbenor.client.R;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.evbenor.client.module.resfile.SevenDayBean;

import java.util.List;

public class SevenDaysStepAdapter extends BaseQuickAdapter<SevenDayBean.SevenDayListBean, BaseViewHolder> {

    public SevenDaysStepAdapter(List<SevenDayBean.SevenDayListBean> data) {
        super(R.layout.item_seven_days_step, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SevenDayBean.SevenDayListBean item) {
        ImageLoader.with(mContext).loadRoundCorner(helper.getView(R.id.mCover),item.getVideoCover(), DensityUtil.dip2px(mContext,5));
        helper.setText(R.id.mTitle, item.getTitle());
        // The icon is set on every bind, so a recycled card still carries it.
        DrawableUtil.setTextTopDrawable(R.drawable.ys_sc_icon_bf,helper.getView(R.id.mTitle));
        helper.setText(R.id.mContent, item.getVideoDesc());
        helper.addOnClickListener(R.id.item_all);
    }
}
