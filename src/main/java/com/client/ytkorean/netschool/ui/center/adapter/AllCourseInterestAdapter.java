/*
 * Binds each interest-course item to a list row that holds a rounded cover image and a title. The
 * context passed to the constructor is used only to turn the 10dp corner radius into pixels.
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
import com.client.ytkorean.netschool.module.center.AllCourseInterestBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class AllCourseInterestAdapter extends BaseQuickAdapter<AllCourseInterestBean.DataBean, BaseViewHolder> {

    public Context context;

    public AllCourseInterestAdapter(Context context, List<AllCourseInterestBean.DataBean> data) {
        super(R.layout.item_all_interst_course, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AllCourseInterestBean.DataBean item) {

        RoundedImageView coverView = helper.getView(R.id.iv_cover);
        TextView titleView = helper.getView(R.id.tv_title);

        // Falling back to an empty string means a recycled row never keeps the previous item's
        // title when the lesson name is null or empty.
        String title = "";

        if (!TextUtils.isEmpty(item.getLeessonName())) {
            title = item.getLeessonName();
        }

        titleView.setText(title);

        // Without a cover URL, the row shows the library's default drawable. That drawable also
        // replaces any image left over from a recycled row.
        if (!TextUtils.isEmpty(item.getCoverImg())) {
            ImageLoader.getInstance().loadCenterCropRounded(coverView, item.getCoverImg(), DensityUtil.dip2px(context, 10));
        } else {
            coverView.setImageResource(com.client.ytkorean.library_base.R.drawable.default_hejinei);
        }
    }
}
