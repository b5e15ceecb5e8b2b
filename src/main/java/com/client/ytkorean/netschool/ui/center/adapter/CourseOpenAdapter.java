/*
 * Binds video items into rows that show a title and a rounded cover image. The cover URL is loaded
 * through ImageLoader with a 10 dp corner radius, converted to pixels with the stored context.
 * When the URL is empty, the bundled default drawable is shown instead.
 */
package com.client.ytkorean.netschool.ui.center.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.center.CourseAuditionOpenBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CourseOpenAdapter extends BaseQuickAdapter<CourseAuditionOpenBean.DataBean.DataSubBean.VideoBean, BaseViewHolder> {

    /**
     * Kept for the dp-to-pixel conversion of the corner radius in convert.
     */
    public Context context;

    public CourseOpenAdapter(Context context, List<CourseAuditionOpenBean.DataBean.DataSubBean.VideoBean> videoBeans) {
        super(R.layout.item_open_course_sub, videoBeans);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final CourseAuditionOpenBean.DataBean.DataSubBean.VideoBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        RoundedImageView iv_cover = helper.getView(R.id.iv_cover);

        // A null title is shown as empty text rather than passed to setText.
        String title = TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle();
        tv_title.setText(title);
        if (!TextUtils.isEmpty(item.getVideoImg())) {
            ImageLoader.getInstance().loadRounded(iv_cover, item.getVideoImg(), DensityUtil.dip2px(context, 10));
        } else {
            // Setting the default image in this branch stops a recycled row from keeping the
            // previous item's cover.
            iv_cover.setImageResource(com.client.ytkorean.library_base.R.drawable.default_hejinei);
        }
    }
}
