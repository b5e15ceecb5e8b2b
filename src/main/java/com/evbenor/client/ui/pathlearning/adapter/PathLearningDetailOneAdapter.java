/*
 * Binds each SoftwareBean.DataBean entry into an item_path_learning_detail_1 row: a background
 * color, a logo image with a fallback drawable, and two text lines. BaseQuickAdapter calls convert
 * for every bound row. Rows reuse their view holders, so every field is written on each call and
 * nothing from a previously shown entry stays visible.
 */
package com.evbenor.client.ui.pathlearning.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evbenor.client.R;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.evbenor.client.module.pathlearning.SoftwareBean;

import java.util.List;

public class PathLearningDetailOneAdapter extends BaseQuickAdapter<SoftwareBean.DataBean, BaseViewHolder> {

    public PathLearningDetailOneAdapter(List<SoftwareBean.DataBean> mList) {
        super(R.layout.item_path_learning_detail_1, mList);
    }

    @Override
    @SuppressLint("ResourceType")
    public void convert(@NonNull BaseViewHolder helper, SoftwareBean.DataBean item) {
        // The bg color string must be in a form Color.parseColor accepts, such as "#RRGGBB";
        // anything else throws and the bind fails.
        helper.setBackgroundColor(R.id.srl_root, Color.parseColor(item.getBgColor()));
        if (!TextUtils.isEmpty(item.getLogo())) {
            ImageLoader.with(mContext)
                    .loadWithPlaceholder((ImageView) helper.getView(R.id.mCover), item.getLogo(),
                            R.drawable.default_hejinei, R.drawable.default_hejinei);
        } else {
            // With no logo the fallback is set directly rather than loaded, so a reused row does
            // not keep the previous entry's image.
            helper.setImageDrawable(R.id.mCover, mContext.getResources().getDrawable(R.drawable.default_hejinei));
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_title, item.getTitle());
        } else {
            // Empty or null titles are written as "" for the same reason, clearing text left by an
            // earlier entry.
            helper.setText(R.id.tv_title, "");
        }
        if (!TextUtils.isEmpty(item.getSubTitle())) {
            helper.setText(R.id.tv_sub_title, item.getSubTitle());
        } else {
            helper.setText(R.id.tv_sub_title, "");
        }
    }

}
