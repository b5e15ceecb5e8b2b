/*
 * Adapter for collected tutorial videos that binds the same collect-item layout as the short-video
 * adapter, but from tutorial beans; convert runs for each visible row and fills the cover, counts,
 * title and tag.
 */
package com.evbenor.client.ui.my.collect.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.FormatUtils;
import com.evbenor.client.R;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.evbenor.client.module.tutorial.TutorialVideoListBean;

import java.util.List;

public class TutorialCollectListAdapter extends BaseQuickAdapter<TutorialVideoListBean.DataBean, BaseViewHolder> {


    public TutorialCollectListAdapter(List<TutorialVideoListBean.DataBean> data) {
        super(R.layout.item_tutorial_collect_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TutorialVideoListBean.DataBean item) {
        ImageLoader.with(mContext).loadImage((ImageView) helper.getView(R.id.mCover), item.getCoverImageUrl());
        helper.setText(R.id.mLikeNum, item.getLikeNum() + "");
        helper.setText(R.id.mShareNum, item.getShareNum() + "");
        // The view count goes through the shared thousands formatter, with "k" as the suffix
        // argument, and is placed in the learner-count template.
        helper.setText(R.id.mLearnNum, String.format("%s人已学", FormatUtils.numFormatToThousand(item.getLookNum(), "k")));
        // Delete, title and tag are made visible on every bind, so the row never depends on the
        // layout's default visibility.
        helper.getView(R.id.mDel).setVisibility(View.VISIBLE);
        helper.getView(R.id.mTitle).setVisibility(View.VISIBLE);
        helper.getView(R.id.mTag).setVisibility(View.VISIBLE);
        helper.setText(R.id.mTitle, item.getTitle());
        helper.setText(R.id.mTag, item.getDealLabel());
        helper.addOnClickListener(R.id.item_all, R.id.mDel);

    }
}
