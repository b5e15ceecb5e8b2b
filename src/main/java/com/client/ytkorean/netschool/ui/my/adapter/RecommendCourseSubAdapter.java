/*
 * Binds each recommended video entry to one row of item_course_recommendation_sub: a rounded cover
 * image, a title, a subtitle and a button whose background follows the course type. The owner sets
 * courseType through setCourseType, and convert reads it every time a row is bound. A change
 * therefore only shows on rows bound after it; rows already on screen keep their old background
 * until they are bound again.
 */
package com.client.ytkorean.netschool.ui.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.center.CourseRecommendBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class RecommendCourseSubAdapter extends BaseQuickAdapter<CourseRecommendBean.DataBean.DataSubBean.VideoBean, BaseViewHolder> {

    /**
     * Used only to turn the 5 dp cover corner radius into pixels for the current screen density.
     */
    public Context context;
    /**
     * Starts at 0. Any value other than 1, 2 or 3 leaves the button with whatever background the
     * layout or a recycled row already had.
     */
    public int courseType;

    public RecommendCourseSubAdapter(Context context, List<CourseRecommendBean.DataBean.DataSubBean.VideoBean> data) {
        super(R.layout.item_course_recommendation_sub, data);
        this.context = context;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CourseRecommendBean.DataBean.DataSubBean.VideoBean item) {
        RoundedImageView iv_cover = helper.getView(R.id.iv_cover);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_tip_1 = helper.getView(R.id.tv_tip_1);
        TextView bt_go = helper.getView(R.id.bt_go);
        // The button background depends on the course type
        switch (courseType) {
            case 1:
                bt_go.setBackgroundResource(R.drawable.bt_small_languages);
                break;
            case 2:
                bt_go.setBackgroundResource(R.drawable.bt_en);
                break;
            case 3:
                bt_go.setBackgroundResource(R.drawable.bt_art);
                break;
        }

        // Missing titles and subtitles are set to "" explicitly, so a recycled row never keeps the
        // previous item's text.
        if (!TextUtils.isEmpty(item.getTitle())) {
            tv_title.setText(item.getTitle());
        } else {
            tv_title.setText("");
        }
        if (!TextUtils.isEmpty(item.getSubTitle())) {
            tv_tip_1.setText(item.getSubTitle());
        } else {
            tv_tip_1.setText("");
        }
        // The 5 dp radius scales with density, for example 15 px at density 3.0. With no cover URL
        // the launcher icon is shown instead, which also replaces any image a recycled row still
        // holds.
        if (!TextUtils.isEmpty(item.getCoverUrl())) {
            ImageLoader.getInstance().loadCenterCropRounded(iv_cover, item.getCoverUrl(), DensityUtil.dip2px(context, 5f));
        } else {
            iv_cover.setImageResource(R.mipmap.ic_launcher);
        }
    }
}
