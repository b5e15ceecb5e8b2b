/*
 * Binds each open-course item to a list row holding a MyJzvdStd player and a title. The adapter
 * only gives the player its video URL and poster and never starts playback itself. The
 * constructor's context is used only for the 10dp poster corner radius.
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
import com.client.ytkorean.library_base.widgets.videoview.MyJzvdStd;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.center.AllCourseOpenBean;

import java.util.List;

public class AllCourseOpenAdapter extends BaseQuickAdapter<AllCourseOpenBean.DataBean, BaseViewHolder> {

    public Context context;

    public AllCourseOpenAdapter(Context context, List<AllCourseOpenBean.DataBean> data) {
        super(R.layout.item_all_open_course, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AllCourseOpenBean.DataBean item) {

        MyJzvdStd videoView = helper.getView(R.id.video);

        // An empty title is given to the player, and the row's own title view shows the title
        // instead.
        videoView.setUp(item.getVideoUrl(), "", 1);

        TextView titleView = helper.getView(R.id.tv_title);

        String title = "";

        if (!TextUtils.isEmpty(item.getTitle())) {
            title = item.getTitle();
        }

        titleView.setText(title);


        // The poster goes on the player's own posterImageView, with the default drawable used when
        // no image URL is given.
        if (!TextUtils.isEmpty(item.getVideoImg())) {
            ImageLoader.getInstance().loadCenterCropRounded(videoView.posterImageView, item.getVideoImg(), DensityUtil.dip2px(context, 10));
        } else {
            videoView.posterImageView.setImageResource(com.client.ytkorean.library_base.R.drawable.default_hejinei);
        }
    }
}
