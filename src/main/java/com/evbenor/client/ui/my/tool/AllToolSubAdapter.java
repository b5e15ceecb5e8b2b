/*
 * Binds each tag string to the tv_tag text of an item_all_tool_sub cell, and AllToolAdapter shows
 * these cells as one horizontal row per tool.
 */
package com.evbenor.client.ui.my.tool;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evbenor.client.R;

import java.util.List;

public class AllToolSubAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AllToolSubAdapter(@Nullable List<String> data) {
        super(R.layout.item_all_tool_sub, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String o) {
        // A null or empty tag is written as "", so a recycled cell drops its earlier tag text.
        if (!TextUtils.isEmpty(o)) {
            helper.setText(R.id.tv_tag, o);
        } else {
            helper.setText(R.id.tv_tag, "");
        }
    }
}
