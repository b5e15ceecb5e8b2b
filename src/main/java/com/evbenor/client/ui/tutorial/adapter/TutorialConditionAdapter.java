/*
 * Single-select list adapter for top-level tutorial types. The selected row is drawn with white
 * text on a highlight drawable, and every other row with dark text and no background. The host
 * reads the choice through getSelectedPosition or getSelectedId and changes it with
 * setSelectedPosition, which rebinds all rows.
 */
package com.evbenor.client.ui.tutorial.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evbenor.client.R;
import com.evbenor.client.module.tutorial.TutorialTypeBean;

import java.util.List;

public class TutorialConditionAdapter extends BaseQuickAdapter<TutorialTypeBean.DataBean, BaseViewHolder> {
    /**
     * Compared directly with holder.getLayoutPosition(), so it is a layout position that counts
     * any header views. It starts at 0.
     */
    public int selectedPosition;

    public TutorialConditionAdapter(List<TutorialTypeBean.DataBean> dataList) {
        super(R.layout.item_tutorial_condition, dataList);
        selectedPosition = 0;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int getSelectedId() {
        // Any exception from the lookup, such as when the list is empty, yields 0 instead of an
        // id.
        try {
            return getItem(selectedPosition).getId();
        } catch (Exception e) {
            return 0;
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TutorialTypeBean.DataBean bean) {
        if (holder.getLayoutPosition() == selectedPosition) {
            holder.setTextColor(R.id.mContent, Color.rgb(255, 255,255));
            holder.setBackgroundRes(R.id.mContent, R.drawable.zlbl_icon_xz);
        } else {
            holder.setTextColor(R.id.mContent, Color.parseColor("#1a1a1a"));
            holder.setBackgroundColor(R.id.mContent, 0);
        }
        holder.setText(R.id.mContent, bean.getTypeName());
        holder.addOnClickListener(R.id.mContent);
    }
}
