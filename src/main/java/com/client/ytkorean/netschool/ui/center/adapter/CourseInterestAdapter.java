/*
 * Binds audition video items to rows showing a title, a subtitle, a rounded cover and an optional
 * icon. Empty text falls back to an empty string, and a missing cover falls back to the library's
 * default drawable. The icon view is shown only when the item has an icon URL and is hidden
 * otherwise. The constructor's context converts the dp sizes to pixels.
 */
package com.client.ytkorean.netschool.ui.center.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.center.CourseAuditionInterestBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CourseInterestAdapter extends BaseQuickAdapter<CourseAuditionInterestBean.DataBean.DataSubBean.VideoBean, BaseViewHolder> {

    public Context context;

    public CourseInterestAdapter(Context context, List<CourseAuditionInterestBean.DataBean.DataSubBean.VideoBean> data) {
        super(R.layout.item_interest_course_sub, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseAuditionInterestBean.DataBean.DataSubBean.VideoBean item) {

        TextView titleView = helper.getView(R.id.tv_title);
        TextView subTitleView = helper.getView(R.id.tv_sub_title);
        RoundedImageView coverView = helper.getView(R.id.iv_cover);
        ImageView iconView = helper.getView(R.id.iv_icon);

        // The icon is capped at 15dp wide and 30dp tall. On a screen where 15dp is 45 px, the caps
        // are 45 px and 90 px.
        iconView.setMaxWidth(DensityUtil.dip2px(context, 15));
        iconView.setMaxHeight(DensityUtil.dip2px(context, 15) * 2);

        String title = "";
        String subTitle = "";

        // Empty fallbacks clear any text a recycled row still shows.
        if (!TextUtils.isEmpty(item.getTitle())) {
            title = item.getTitle();
        }

        if (!TextUtils.isEmpty(item.getSubTitle())) {
            subTitle = item.getSubTitle();
        }

        titleView.setText(title);
        subTitleView.setText(subTitle);

        if (!TextUtils.isEmpty(item.getCoverUrl())) {
            ImageLoader.getInstance().loadCenterCropRounded(coverView, item.getCoverUrl(), DensityUtil.dip2px(context, 10));
        } else {
            coverView.setImageResource(com.client.ytkorean.library_base.R.drawable.default_hejinei);
        }

        // Visibility is set in both branches, so a recycled row does not keep the previous item's
        // icon state.
        if (!TextUtils.isEmpty(item.getIcon())) {
            ImageLoader.getInstance().load(iconView, item.getIcon());
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }

    }
}
