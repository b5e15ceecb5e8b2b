/*
 * Binds supervision-course items to rows showing name, project name, description, price and a
 * rounded cover. It also wires two click actions. Tapping the row opens ClassesCourseActivity with
 * the course id. Tapping the share button opens a share popup built from a course-info link. The
 * popup needs a host fragment, which the owner supplies through setFragment; until then, share
 * taps do nothing.
 */
package com.client.ytkorean.netschool.ui.center.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.client.ytkorean.library_base.utils.ShowPopWinowUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.SupervisionCourseBean;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;

import java.util.List;

public class CourseClass1Adapter extends BaseQuickAdapter<SupervisionCourseBean.CommodityCoursesBean, BaseViewHolder> {

    /**
     * This is the host for the share popup. While it is null, the share click returns without
     * doing anything.
     */
    public MvpBaseFragment fragment;

    public CourseClass1Adapter(List<SupervisionCourseBean.CommodityCoursesBean> data) {
        super(R.layout.item_course_class1_detail, data);
    }

    public void setFragment(MvpBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SupervisionCourseBean.CommodityCoursesBean bean) {

        helper.setText(R.id.mOrderTitle, bean.getName());
        helper.setText(R.id.mOrderType, bean.getProjectName());
        helper.setText(R.id.mOrderTag, bean.getDesc());

        // The price shows only when Constants.User.payment equals 1; any other value hides it.
        if (Constants.User.payment == 1) {
            helper.getView(R.id.mOrderPrice).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.mOrderPrice).setVisibility(View.GONE);
        }

        // The price text is set whether or not the view is visible. %s prints the price as
        // getPrice returns it, so 199 becomes ￥199.
        helper.setText(R.id.mOrderPrice, String.format("￥%s", bean.getPrice()));

        ImageView mCover = helper.getView(R.id.mCover);
        // The cover corner radius is 5dp, converted to pixels with the adapter's own mContext.
        ImageLoader.getInstance().loadCenterCropRounded(mCover, bean.getCoverImg(), DensityUtil.dip2px(mContext, 5));

        // The course screen opens only when DoubleClickUtils.isFastClick() returns true. The id
        // travels as a long under ClassesCourseActivity.EXTRA_COURSE_ID.
        helper.getView(R.id.item_all).setOnClickListener(view -> {
            if (DoubleClickUtils.isFastClick()) {
                Intent intent = new Intent(mContext, ClassesCourseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong(ClassesCourseActivity.EXTRA_COURSE_ID, bean.getId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        helper.getView(R.id.mShare).setOnClickListener(view -> {
            if (fragment == null) {
                return;
            }
            // The course id fills the %d slot, so an id of 42 ends the link with /42. The name and
            // description become the share text.
            String link="http://course.example/mobile/course_info/%d";
            ShowPopWinowUtil.showShareLink(fragment,String.format(link,bean.getId()),bean.getName(),bean.getDesc(),R.mipmap.ic_launcher_share);
        });

    }

}
