/*
 * Lists time slots with their full start date and end time, starting with every slot chosen and
 * letting the user drop or restore each one by its adapter position. selectPosition keeps
 * selectedPositions sorted, so getSelectedItem walks the chosen slots in list order.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.exclusive.TeacherTimeBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TeacherTimeSelectAdapter extends BaseQuickAdapter<TeacherTimeBean.DataBean, BaseViewHolder> {
    /** Positions still chosen, in list order; all of them at first. */
    public List<Integer> selectedPositions = new ArrayList<>();

    /**
     * Positions come from the data size at construction and index getData(), so they go stale if
     * the list is later changed.
     */
    public TeacherTimeSelectAdapter(List<TeacherTimeBean.DataBean> data) {
        super(R.layout.item_teacher_time_select_list, data);
        for (int i = 0; i < getData().size(); i++) {
            selectedPositions.add(i);
        }
    }

    /** Takes the slot at position out of the choice, or puts it back. */
    public void selectPosition(int position) {
        if (selectedPositions.contains(position)) {
            // Integer.valueOf makes remove drop that value rather than the element at that index.
            selectedPositions.remove(Integer.valueOf(position));
        } else {
            selectedPositions.add(position);
            // Re-sorting keeps the order that getSelectedItem relies on. With positions [0, 2],
            // getSelectedItem(1) returns the item at position 2.
            Collections.sort(selectedPositions);
        }
        notifyItemChanged(position);
    }

    public List<Integer> getSelectedList() {
        return selectedPositions;
    }

    /** The i-th chosen slot. */
    public TeacherTimeBean.DataBean getSelectedItem(int i) {
        return getItem(selectedPositions.get(i));
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TeacherTimeBean.DataBean item) {
        helper.setText(R.id.mTime, TimeUtil.longToString(item.getStartTime(), "yyyy/MM/dd HH:mm") + "~" + TimeUtil.longToString(item.getEndTime(), "HH:mm"));
        // A slot taken out of the choice is dimmed.
        helper.itemView.setAlpha(selectedPositions.contains(helper.getLayoutPosition()) ? 1f : 0.4f);
        helper.addOnClickListener(R.id.mDel);
    }
}
