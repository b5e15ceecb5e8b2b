/*
 * A BaseQuickAdapter for subject chips that builds its item views in code rather than from a
 * layout. onCreateDefViewHolder makes one styled, outlined TextView per holder, and convert only
 * writes the subject name into it.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.netschool.module.exclusive.TeachersListBean;

import java.util.List;

/**
 * A teacher's subjects as small outlined labels.
 */
public class TeacherTagAdapter extends BaseQuickAdapter<TeachersListBean.DataBean.SubjectsBean, BaseViewHolder> {

    /**
     * Layout id 0 is passed because the item views are created in onCreateDefViewHolder, not
     * inflated.
     */
    public TeacherTagAdapter(List<TeachersListBean.DataBean.SubjectsBean> data) {
        super(0, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // dp sizes are converted to pixels by hand with density. For example, on a 3.0 screen the
        // 6 dp side padding is 18 px and the 2 dp top and bottom padding is 6 px.
        float density = parent.getResources().getDisplayMetrics().density;
        TextView tag = new TextView(parent.getContext());
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tag.setTextColor(Color.parseColor("#5d68ff"));
        tag.setPadding((int) (6 * density), (int) (2 * density), (int) (6 * density), (int) (2 * density));
        GradientDrawable border = new GradientDrawable();
        // The stroke width is density truncated to int, so about one dp; at density 1.5 it becomes
        // 1 px.
        border.setStroke((int) density, Color.parseColor("#5d68ff"));
        border.setCornerRadius(4 * density);
        tag.setBackground(border);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The right margin spaces neighbouring chips 6 dp apart, since the chips themselves carry
        // no outer spacing.
        params.rightMargin = (int) (6 * density);
        tag.setLayoutParams(params);
        return createBaseViewHolder(tag);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TeachersListBean.DataBean.SubjectsBean item) {
        ((TextView) helper.itemView).setText(item.getName());
    }
}
