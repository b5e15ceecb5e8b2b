/*
 * Renders open-course tab groups as text tags with a single fixed colour scheme. The tag whose
 * text equals selectedTab gets a white background with dark text, and all others are transparent
 * with white text. selectTab stores the tab and position, then redraws every row.
 */
package com.client.ytkorean.netschool.ui.center.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.center.CourseAuditionOpenBean;

import java.util.List;

public class CourseOpenTagAdapter extends BaseQuickAdapter<CourseAuditionOpenBean.DataBean.DataSubBean, BaseViewHolder> {

    /**
     * Null or empty leaves every tag unhighlighted; duplicate tab texts are all highlighted
     * together.
     */
    public String selectedTab;
    /**
     * Stored for callers through getSelectedPosition; convert ignores it.
     */
    public int selectedPosition;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public CourseOpenTagAdapter(Context context, List<CourseAuditionOpenBean.DataBean.DataSubBean> dataBeans) {
        super(R.layout.item_course_tag, dataBeans);
    }

    public void selectTab(String tab, int position) {
        this.selectedTab = tab;
        this.selectedPosition = position;
        // A full rebind is needed because both the newly chosen row and the previously chosen row
        // change appearance.
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final CourseAuditionOpenBean.DataBean.DataSubBean item) {
        TextView tv_tag = helper.getView(R.id.tv_tag);

        String text = TextUtils.isEmpty(item.getTab()) ? "" : item.getTab();
        tv_tag.setText(text);
        if (!TextUtils.isEmpty(selectedTab) && selectedTab.equals(item.getTab())) {
            tv_tag.setBackgroundResource(R.drawable.bg_tag_white);
            tv_tag.setTextColor(Color.parseColor("#27293d"));
        } else {
            // Both background and colour are reset because recycled views may still carry the
            // highlighted look.
            tv_tag.setBackgroundResource(R.color.transparent);
            tv_tag.setTextColor(Color.parseColor("#ffffff"));
        }
    }
}
