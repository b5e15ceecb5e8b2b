/*
 * Renders a grid of bookable time slots and keeps the slots the user picked in selectedItems,
 * matched by id rather than by object. Callers toggle a slot with addSelected or removeSelected.
 * Both redraw every cell, and convert then paints a picked slot blue with a check mark, ahead of
 * any status colour.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.exclusive.TeacherTimeBean;

import java.util.ArrayList;
import java.util.List;

public class TeacherTimeAdapter extends BaseQuickAdapter<TeacherTimeBean.DataBean, BaseViewHolder> {

    /**
     * getSelectedItems returns this same list. Changes made through it are not redrawn until
     * something calls notifyDataSetChanged.
     */
    public List<TeacherTimeBean.DataBean> selectedItems = new ArrayList<>();

    public TeacherTimeAdapter(List<TeacherTimeBean.DataBean> data) {
        super(R.layout.item_teacher_time_list, data);
    }

    public List<TeacherTimeBean.DataBean> getSelectedItems() {
        return selectedItems;
    }

    /**
     * This is a linear scan, so its cost grows with the number of picks, and it runs once for each
     * bound cell.
     */
    public boolean isSelected(TeacherTimeBean.DataBean dataBean) {
        for (int i = 0; i < selectedItems.size(); i++) {
            if (dataBean.getId() == selectedItems.get(i).getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the first entry with a matching id is removed. addSelected does not check for an
     * existing entry, so a slot added twice still shows as picked after one removal.
     */
    public void removeSelected(TeacherTimeBean.DataBean dataBean) {
        for (int i = 0; i < selectedItems.size(); i++) {
            if (dataBean.getId() == selectedItems.get(i).getId()) {
                selectedItems.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void addSelected(TeacherTimeBean.DataBean dataBean) {
        selectedItems.add(dataBean);
        notifyDataSetChanged();
    }

    /**
     * Checks run in this order: filler id 0, then picked, then status 1 green, 2 red, 3 blue with
     * the (已预约) suffix, and any other status grey and blank. For a picked slot from 09:00 to 09:30
     * the text is "09:00~09:30  √". A non-zero id with an unknown status is blank like a filler,
     * yet it still gets the click listener.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, TeacherTimeBean.DataBean item) {
        // Id 0 is a filler cell: grey with empty text. The closing
        // helper.addOnClickListener(R.id.item_all) call is never made for it.
        if (item.getId() == 0) {
            helper.setBackgroundColor(R.id.item_all, Color.parseColor("#e6e6e6"));
            helper.setText(R.id.mTime, "");
        } else {
            if (isSelected(item)) {
                helper.setBackgroundColor(R.id.item_all, Color.parseColor("#1376f8"));
                helper.setTextColor(R.id.mTime, Color.parseColor("#ffffff"));
                helper.setText(R.id.mTime, TimeUtil.longToString(item.getStartTime(), "HH:mm") + "~" + TimeUtil.longToString(item.getEndTime(), "HH:mm") + "  √");
            } else {
                if (item.getStatus() == 1) {
                    helper.setBackgroundColor(R.id.item_all, Color.parseColor("#7cda61"));
                    helper.setTextColor(R.id.mTime, Color.parseColor("#333333"));
                    helper.setText(R.id.mTime, TimeUtil.longToString(item.getStartTime(), "HH:mm") + "~" + TimeUtil.longToString(item.getEndTime(), "HH:mm"));
                } else if (item.getStatus() == 2) {
                    helper.setBackgroundColor(R.id.item_all, Color.parseColor("#f46a6a"));
                    helper.setTextColor(R.id.mTime, Color.parseColor("#333333"));
                    helper.setText(R.id.mTime, TimeUtil.longToString(item.getStartTime(), "HH:mm") + "~" + TimeUtil.longToString(item.getEndTime(), "HH:mm"));
                } else if (item.getStatus() == 3) {
                    helper.setBackgroundColor(R.id.item_all, Color.parseColor("#5d68ff"));
                    helper.setTextColor(R.id.mTime, Color.parseColor("#ffffff"));
                    helper.setText(R.id.mTime, TimeUtil.longToString(item.getStartTime(), "HH:mm") + "~" + TimeUtil.longToString(item.getEndTime(), "HH:mm").concat("(已预约)"));
                } else {
                    helper.setBackgroundColor(R.id.item_all, Color.parseColor("#e6e6e6"));
                    helper.setTextColor(R.id.mTime, Color.parseColor("#333333"));
                    helper.setText(R.id.mTime, "");
                }
            }
            helper.addOnClickListener(R.id.item_all);
        }
    }
}
