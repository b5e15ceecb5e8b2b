/*
 * Single-select adapter for the second-level tags of a tutorial type. The row whose layout
 * position equals selectedPosition gets white text on the selected tag background, and every other
 * row gets dark grey text and no background. setSelectedPosition rebinds all rows, so the old and
 * new selections redraw together.
 */
package com.evbenor.client.ui.tutorial.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evbenor.client.R;
import com.evbenor.client.module.tutorial.TutorialTypeBean;

import java.util.List;

public class TutorialTagAdapter extends BaseQuickAdapter<TutorialTypeBean.DataBean.SecondTypeBean, BaseViewHolder> {
    public int selectedPosition;

    public TutorialTagAdapter(List<TutorialTypeBean.DataBean.SecondTypeBean> dataList) {
        super(R.layout.item_tutorial_tag, dataList);
        selectedPosition = 0;
    }

    public int getSelectedId() {
        try {
            return getItem(selectedPosition).getId();
        } catch (Exception e) {
            // Reached when the item lookup throws, for example when the tag list is empty; callers
            // then get 0 as the id.
            return 0;
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TutorialTypeBean.DataBean.SecondTypeBean bean) {
        if (holder.getLayoutPosition() == selectedPosition) {
            holder.setTextColor(R.id.mContent, Color.rgb(255, 255,255));
            holder.setBackgroundRes(R.id.mContent,R.drawable.bg_tutorial_tag_select);
        } else {
            holder.setTextColor(R.id.mContent, Color.parseColor("#333333"));
            holder.setBackgroundColor(R.id.mContent,0);
        }
        holder.setText(R.id.mContent, bean.getTypeName());
        holder.addOnClickListener(R.id.mContent);
    }
}
