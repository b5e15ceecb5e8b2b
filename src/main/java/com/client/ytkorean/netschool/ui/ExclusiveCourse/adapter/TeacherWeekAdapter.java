/*
 * Draws a strip of days, each with a label and an MM/dd date, and fills the one at
 * selectedPosition with a blue background. The other days are told apart only by text colour: blue
 * when the item reports itself selected, #cccccc when enabled, and #666666 otherwise.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.exclusive.WeekDayBean;

import java.util.List;

public class TeacherWeekAdapter extends BaseQuickAdapter<WeekDayBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first day is highlighted until setSelectedPosition is called. A value
     * outside the list highlights nothing.
     */
    public int selectedPosition;

    public TeacherWeekAdapter(List<WeekDayBean> data) {
        super(R.layout.item_teacher_week_list, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is needed because both the old and the new highlighted rows change.
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WeekDayBean item) {
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.setBackgroundColor(R.id.item_all, Color.parseColor("#5d68ff"));
            helper.setTextColor(R.id.mWeekDay, Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.mNum, Color.parseColor("#ffffff"));
        } else {
            // Every branch below resets the background to white, since a recycled row may still
            // carry the highlight.
            if (item.isSelected()) {
                helper.setTextColor(R.id.mWeekDay, Color.parseColor("#5d68ff"));
                helper.setTextColor(R.id.mNum, Color.parseColor("#5d68ff"));
                helper.setBackgroundColor(R.id.item_all, Color.parseColor("#ffffff"));
            } else {
                if (item.isEnabled()) {
                    helper.setTextColor(R.id.mWeekDay, Color.parseColor("#cccccc"));
                    helper.setTextColor(R.id.mNum, Color.parseColor("#cccccc"));
                    helper.setBackgroundColor(R.id.item_all, Color.parseColor("#ffffff"));
                } else {
                    helper.setTextColor(R.id.mWeekDay, Color.parseColor("#666666"));
                    helper.setTextColor(R.id.mNum, Color.parseColor("#666666"));
                    helper.setBackgroundColor(R.id.item_all, Color.parseColor("#ffffff"));
                }
            }
        }

        helper.setText(R.id.mWeekDay, item.getLabel());
        helper.setText(R.id.mNum, TimeUtil.longToString(item.getTime(), "MM/dd"));
        helper.addOnClickListener(R.id.item_all);

    }
}
