/*
 * Renders interest tabs as text tags and highlights every row whose tab text equals selectedTab.
 * selectTab stores the chosen tab and position, then rebinds all rows. tagStyle picks one of two
 * colour schemes: style 1 uses a white highlight with dark text, and any other value uses a blue
 * highlight with white text.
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
import com.client.ytkorean.netschool.module.center.CourseAuditionInterestBean;

import java.util.List;

public class CourseInterestTagAdapter extends BaseQuickAdapter<CourseAuditionInterestBean.DataBean.DataSubBean, BaseViewHolder> {

    /**
     * Matched by string equality against each item's tab in convert. Null or empty means no row is
     * highlighted.
     */
    public String selectedTab;
    /**
     * Only the value 1 selects the white-highlight scheme, so 0, 2 or any other value gives the
     * blue scheme.
     */
    public int tagStyle = 1;
    /**
     * Only stored and returned here; convert highlights by tab text, not by this position.
     */
    public int selectedPosition;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public CourseInterestTagAdapter(Context context, List<CourseAuditionInterestBean.DataBean.DataSubBean> dataBeans) {
        super(R.layout.item_course_tag, dataBeans);
    }

    public void setTagStyle(int tagStyle) {
        this.tagStyle = tagStyle;
    }

    /**
     * notifyDataSetChanged rebinds every row, so the old highlight is cleared and the new one
     * drawn in one pass. For example, selectTab("A", 2) highlights every row whose tab is "A",
     * whatever its position.
     */
    public void selectTab(String tab, int position) {
        this.selectedTab = tab;
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final CourseAuditionInterestBean.DataBean.DataSubBean item) {
        TextView tv_tag = helper.getView(R.id.tv_tag);

        String text = TextUtils.isEmpty(item.getTab()) ? "" : item.getTab();
        tv_tag.setText(text);
        if (!TextUtils.isEmpty(selectedTab) && selectedTab.equals(item.getTab())) {
            if (tagStyle == 1) {
                tv_tag.setBackgroundResource(R.drawable.bg_tag_white);
                tv_tag.setTextColor(Color.parseColor("#27293d"));
            } else {
                tv_tag.setBackgroundResource(R.drawable.bg_tag_blue);
                tv_tag.setTextColor(Color.parseColor("#ffffff"));
            }
        } else {
            // The background is reset here because rows are recycled; otherwise a view that was
            // highlighted before would keep its highlight background.
            tv_tag.setBackgroundResource(R.color.transparent);
            if (tagStyle == 1) {
                tv_tag.setTextColor(Color.parseColor("#ffffff"));
            } else {
                tv_tag.setTextColor(Color.parseColor("#3c3e4e"));
            }
        }
    }
}
