/*
 * Binds each compilation row in the nested list of a type-1 short-video item. Each row gets its
 * title, set to "" when empty so recycled rows don't keep old text. It also gets a cover with 10dp
 * rounded corners, and default_hejinei is passed as both trailing drawable arguments of the
 * loader.
 */
package com.evbenor.client.ui.shortvideo.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.evbenor.client.R;
import com.evbenor.client.module.shotvideo.ShotVideoBean;

import java.util.List;

public class ShotVideoListSubAdapter extends BaseQuickAdapter<ShotVideoBean.DataBean, BaseViewHolder> {

    public ShotVideoListSubAdapter(List<ShotVideoBean.DataBean> dataList) {
        super(R.layout.item_shot_video_type_2_sub, dataList);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ShotVideoBean.DataBean paymentCombinationBean) {
        //标题
        if (!TextUtils.isEmpty(paymentCombinationBean.getTitle())) {
            helper.setText(R.id.mTitle, paymentCombinationBean.getTitle());
        } else {
            helper.setText(R.id.mTitle, "");
        }
        //图片
        ImageLoader.with(mContext)
                .loadPictureRoundCornerss(helper.getView(R.id.mCover), paymentCombinationBean.getCoverImageUrl(), DensityUtil.dip2px(mContext, 10), R.drawable.default_hejinei, R.drawable.default_hejinei);
    }
}
