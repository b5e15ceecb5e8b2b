/*
 * Binds a list of image URLs to grid cells. Each image is loaded into mCover with corners rounded
 * by 5dp, converted to pixels for the screen density. Taps on item_all are passed to the
 * item-child click listener that the owner sets.
 */
package com.evbenor.client.ui.resfile.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.evbenor.client.R;
import com.client.ytkorean.library_base.manager.ImageLoader;

import java.util.List;

public class GridImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GridImageAdapter(List<String> data) {
        super(R.layout.item_grid_3_image, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        ImageLoader.with(mContext).loadRoundCorner(helper.getView(R.id.mCover),item, DensityUtil.dip2px(mContext,5));
        helper.addOnClickListener(R.id.item_all);
    }
}
