package com.evbenor.client.ui.shortvideo.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evbenor.client.R;
import com.evbenor.client.module.shotvideo.ShotVideoTypeBean;

import java.util.List;

/**
 * Tab adapter for the top-level types; the row whose getLayoutPosition() equals selectedPosition
 * gets colour #474fe9 and a visible v_indicator, while every other row gets #010101 and an
 * indicator set to GONE.
 */
public class ShotVideoConditionAdapter extends BaseQuickAdapter<ShotVideoTypeBean.DataBean.TopTypesBean, BaseViewHolder> {

    public int selectedPosition = 0;

    public ShotVideoConditionAdapter(List<ShotVideoTypeBean.DataBean.TopTypesBean> data) {
        super(R.layout.item_tutorial_condition, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Returns 0 when selectedPosition is outside getData(), when the item is null, or when anything
     * throws, so callers cannot tell a failure from a real id of 0.
     */
    public int getSelectedId() {
        try {
            if (selectedPosition < 0 || selectedPosition >= getData().size()) {
                return 0;
            }
            ShotVideoTypeBean.DataBean.TopTypesBean categoryEntity = getItem(selectedPosition);
            if (categoryEntity == null) {
                return 0;
            }
            return categoryEntity.getId();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * No bounds check here; getSelectedId guards out-of-range values. notifyDataSetChanged() runs
     * on every call, even when the position is unchanged.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ShotVideoTypeBean.DataBean.TopTypesBean topTypesBean) {
        View view = helper.getView(R.id.v_indicator);
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.setTextColor(R.id.mContent, Color.parseColor("#474fe9"));
            view.setVisibility(View.VISIBLE);
        } else {
            helper.setTextColor(R.id.mContent, Color.parseColor("#010101"));
            view.setVisibility(View.GONE);
        }
        helper.setText(R.id.mContent, topTypesBean.getTypeName());
        helper.addOnClickListener(new int[]{R.id.mContent});
    }
}
