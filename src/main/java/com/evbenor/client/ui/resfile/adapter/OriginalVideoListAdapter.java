/*
 * Shows each resource entry as a card with a title, a description, a claim code and a nested
 * three-column image grid. Tapping the card or any image opens the material mini program. Only the
 * card tap also logs an analytics event.
 */
package com.evbenor.client.ui.resfile.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.constants.Constants;
import com.umeng.analytics.MobclickAgent;
import com.evbenor.client.R;
import com.evbenor.client.module.resfile.AllFileBean;
import com.client.ytkorean.library_base.utils.WxShareUtil;

import java.util.List;

public class OriginalVideoListAdapter extends BaseQuickAdapter<AllFileBean.DataBean, BaseViewHolder> {

    public OriginalVideoListAdapter(List<AllFileBean.DataBean> data) {
        super(R.layout.item_original_video, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AllFileBean.DataBean item) {
        helper.setText(R.id.mTitle, item.getTitle());
        helper.setText(R.id.mDesc, item.getDesc());
        // The cipher is wrapped in straight double quotes after the fixed prefix, e.g. cipher abc
        // shows the prefix followed by "abc".
        helper.setText(R.id.mPassword, String.format("领取暗号\"%s\"", item.getCipher()));
        ((RecyclerView) helper.getView(R.id.mRecyclerView)).setLayoutManager(new GridLayoutManager(mContext, 3));
        // A fresh grid adapter and layout manager are built on every bind, so a recycled card
        // never keeps another entry's images.
        GridImageAdapter adapter = new GridImageAdapter(item.getImages());
        ((RecyclerView) helper.getView(R.id.mRecyclerView)).setAdapter(adapter);
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (baseAdapter, view, position) -> {
            WxShareUtil.openMiniProgram(Constants.MINI_PROGRAM_MATERIAL);
        });
        // A plain view listener is used here, so this tap never reaches the outer adapter's
        // item-child click listener.
        helper.getView(R.id.item_all).setOnClickListener(v -> {
            MobclickAgent.onEvent(mContext, "ziyuan_sucai_mianfeiling");
            WxShareUtil.openMiniProgram(Constants.MINI_PROGRAM_MATERIAL);
        });


    }
}
