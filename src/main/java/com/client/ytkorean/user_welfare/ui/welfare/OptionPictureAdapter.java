/*
 * Shows each picture URL of a picture chat item in the mCover image view, loaded with a cross-fade
 * through ImageLoader.
 */
package com.client.ytkorean.user_welfare.ui.welfare;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.user_welfare.R;
import com.client.ytkorean.user_welfare.manage.ImageLoader;
import com.client.ytkorean.user_welfare.module.ReplyBean;

import java.util.List;

public class OptionPictureAdapter extends BaseQuickAdapter<ReplyBean.ReplyPictureBean.ReplyPictureData, BaseViewHolder> {
    public OptionPictureAdapter(List<ReplyBean.ReplyPictureBean.ReplyPictureData> data) {
        super(R.layout.item_option_picture, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ReplyBean.ReplyPictureBean.ReplyPictureData item) {
        // A new ImageLoader is built on every bind; it holds only the context, so no state carries
        // over between rows.
        ImageLoader.from(mContext).loadCrossFade((ImageView) helper.getView(R.id.mCover), item.getUrl());
    }
}
