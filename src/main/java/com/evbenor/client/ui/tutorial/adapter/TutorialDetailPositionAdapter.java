/*
 * Draws one bar per section and marks the current section. Only the bar whose layout position
 * matches selectedPosition is highlighted, so progress depends entirely on the position set by the
 * caller.
 */
package com.evbenor.client.ui.tutorial.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evbenor.client.R;
import com.evbenor.client.module.tutorial.TutorialSectionDataBean;

import java.util.List;

/**
 * Progress strip: each item only colours v_line, #ff9f08 where getLayoutPosition() equals
 * selectedPosition and #f2f2f2 otherwise. The bean's contents are not read.
 */
public class TutorialDetailPositionAdapter extends BaseQuickAdapter<TutorialSectionDataBean.DataBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first bar is highlighted before any call to setSelectedPosition. A
     * value outside the list leaves every bar grey.
     */
    public int selectedPosition;

    public TutorialDetailPositionAdapter(@Nullable List<TutorialSectionDataBean.DataBean> data) {
        super(R.layout.item_tutorial_progress, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full rebind is needed because the previously highlighted bar must be recoloured back
        // to #f2f2f2.
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TutorialSectionDataBean.DataBean dataBean) {
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.setBackgroundColor(R.id.v_line, Color.parseColor("#ff9f08"));
        } else {
            helper.setBackgroundColor(R.id.v_line, Color.parseColor("#f2f2f2"));
        }
    }
}
