/*
 * Grid adapter for answer choices that tracks selection in one of two ways: a single index in
 * single-choice mode, or a per-item 0/1 array in multi-choice mode. convert draws each cell in
 * white on the highlight background when selected and in dark text on the normal background
 * otherwise. It also registers the text view for child clicks, and the hosting screen toggles the
 * selection there.
 */
package com.client.ytkorean.user_welfare.ui.welfare;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.user_welfare.R;

import java.util.List;

public class OptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 means nothing has been chosen yet; this field is read only when mode is not 1.
     */
    public int selectedPosition = -1;
    public int[] selectedStates;//0未选中 1选中
    public int mode;//0单选，1多选

    public OptionAdapter(List<String> data, int mode) {
        super(R.layout.item_option_type, data);
        this.mode = mode;
        if (mode == 1) {
            // Allocated only in multi mode and sized to the list at construction, so it lines up
            // with the positions only while the data list stays unchanged.
            selectedStates = new int[data.size()];
        }
    }

    public void select(int position) {
        // Redraws every row rather than one, so the previously highlighted cell is reset as well.
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        if (mode == 1) {
            if (selectedStates[helper.getLayoutPosition()] == 1) {
                helper.setTextColor(R.id.mContent, Color.parseColor("#ffffff"));
                helper.setBackgroundRes(R.id.mContent, R.drawable.bg_option_select);
            } else {
                helper.setTextColor(R.id.mContent, Color.parseColor("#1a1a1a"));
                helper.setBackgroundRes(R.id.mContent, R.drawable.bg_option_normal);
            }
        } else {
            if (helper.getLayoutPosition() == selectedPosition) {
                helper.setTextColor(R.id.mContent, Color.parseColor("#ffffff"));
                helper.setBackgroundRes(R.id.mContent, R.drawable.bg_option_select);
            } else {
                helper.setTextColor(R.id.mContent, Color.parseColor("#1a1a1a"));
                helper.setBackgroundRes(R.id.mContent, R.drawable.bg_option_normal);
            }
        }

        helper.setText(R.id.mContent, item);
        helper.addOnClickListener(R.id.mContent);
    }

}
