/*
 * Binds each learning-course item to a list row with a rounded cover, a title and a one-line tip
 * taken from the item's description. Missing text falls back to an empty string, and a missing
 * cover falls back to the library's default drawable. The constructor's context is used only for
 * the 10dp corner radius.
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
import com.client.ytkorean.netschool.module.center.AllCourseLearnBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class AllCourseLearnAdapter extends BaseQuickAdapter<AllCourseLearnBean.DataBean, BaseViewHolder> {

    public Context context;

    public AllCourseLearnAdapter(Context context, List<AllCourseLearnBean.DataBean> data) {
        super(R.layout.item_all_learn_course, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AllCourseLearnBean.DataBean item) {

        RoundedImageView coverView = helper.getView(R.id.iv_cover);
        TextView titleView = helper.getView(R.id.tv_title);
        TextView tipView = helper.getView(R.id.tv_tip_1);

        // Both texts start empty, so a recycled row is cleared when the name or the description is
        // null or empty.
        String title = "";
        if (!TextUtils.isEmpty(item.getName())) {
            title = item.getName();
        }

        String tip = "";
        if (!TextUtils.isEmpty(item.getDesc())) {
            tip = item.getDesc();
        }

        titleView.setText(title);
        tipView.setText(tip);

        // Each branch sets the image, so a recycled row never shows the previous item's cover.
        if (!TextUtils.isEmpty(item.getCoverImg())) {
            ImageLoader.getInstance().loadCenterCropRounded(coverView, item.getCoverImg(), DensityUtil.dip2px(context, 10));
        } else {
            coverView.setImageResource(com.client.ytkorean.library_base.R.drawable.default_hejinei);
        }
    }
}
