package com.client.ytkorean.netschool.ui.ExclusiveCourse.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.exclusive.TeacherTimeBean;

import java.util.List;

/**
 * Chosen slots, each with its own mDel hookup.
 */
public class TeacherTimeSelectAdapter extends BaseQuickAdapter<TeacherTimeBean.DataBean, BaseViewHolder> {
    public TeacherTimeSelectAdapter(List<TeacherTimeBean.DataBean> data) {
        super(R.layout.item_teacher_time_select_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TeacherTimeBean.DataBean item) {
        // Only the start shows year, month and day; the end shows hours and minutes only. A slot
        // is therefore read as ending on the day it starts.
        helper.setText(R.id.mTime, TimeUtil.longToString(item.getStartTime(), "yyyy/MM/dd HH:mm") + "~" + TimeUtil.longToString(item.getEndTime(), "HH:mm"));
        helper.addOnClickListener(R.id.mDel);
    }
}
