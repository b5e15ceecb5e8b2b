/*
 * Fills each downloadable video row with its index, title, take-up count, label, claim code and
 * rounded cover. Taps on the cover and on mGet both reach the owner's item-child click listener,
 * which must tell them apart by view id.
 */
package com.evbenor.client.ui.resfile.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.FormatUtils;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.evbenor.client.R;
import com.evbenor.client.module.tutorial.TutorialVideoListBean;

import java.util.List;

public class VideoFileListAdapter extends BaseQuickAdapter<TutorialVideoListBean.DataBean,BaseViewHolder> {

    public VideoFileListAdapter(List<TutorialVideoListBean.DataBean> data) {
        super(R.layout.item_video_file_download,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TutorialVideoListBean.DataBean item) {
        // The number shown is the row's layout position, not a field of the item.
        helper.setText(R.id.mNum, String.format("%d",helper.getLayoutPosition()));
        helper.setText(R.id.mTitle,item.getTitle());
        // The count is shortened by numFormatToThousand with a k suffix, then followed by a fixed
        // run of spaces and the deal label.
        helper.setText(R.id.mPeople, String.format("%s人 获取        %s", FormatUtils.numFormatToThousand(item.getDownNum(),"k"),item.getDealLabel()));
        helper.setText(R.id.mPassword,String.format("领取暗号\"%s\"",item.getCipher()));
        ImageLoader.with(mContext).loadPictureRoundCornerss((ImageView) helper.getView(R.id.mCover),item.getCoverImageUrl(),DensityUtil.dip2px(mContext,5));
        helper.addOnClickListener(R.id.mCover,R.id.mGet);
    }
}
