/*
 * Binds interest-course items to rows showing a hash-wrapped name, a description and a rounded
 * cover. Tapping the row opens ClassesCourseActivity with the course id. Tapping share opens a
 * share popup built from a course-info link. The popup requires the host fragment given through
 * setFragment, and share taps are ignored while that fragment is null.
 */
package com.client.ytkorean.netschool.ui.center.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.client.ytkorean.library_base.utils.ShowPopWinowUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.CourseListBean;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;

import java.util.List;

public class CourseClass2Adapter extends BaseQuickAdapter<CourseListBean.DataBean.InterestCoursesBean, BaseViewHolder> {

    /**
     * This fragment hosts the share popup and stays null until setFragment is called.
     */
    public MvpBaseFragment fragment;
    public CourseClass2Adapter(List<CourseListBean.DataBean.InterestCoursesBean> data) {
        super(R.layout.item_course_class2_detail, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseListBean.DataBean.InterestCoursesBean bean) {

        // The name is wrapped in hash marks, so Grammar is shown as #Grammar#. A null name is
        // shown as #null#.
        helper.setText(R.id.mTitle, String.format("#%s#", bean.getName()));
        helper.setText(R.id.mDesc, bean.getDescription());

        ImageView mCover = helper.getView(R.id.mCover);
        ImageLoader.getInstance().loadCenterCropRounded(mCover, bean.getCoverImg(), DensityUtil.dip2px(mContext, 10));

        // The detail screen opens only when DoubleClickUtils.isFastClick() returns true. The
        // course id is passed as a long under EXTRA_COURSE_ID.
        helper.getView(R.id.interest_all).setOnClickListener(view -> {
            if (DoubleClickUtils.isFastClick()) {
                Intent intent = new Intent(mContext, ClassesCourseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong(ClassesCourseActivity.EXTRA_COURSE_ID, bean.getId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        });

        // The share text uses getDescription here, while the supervision rows use getDesc.
        helper.getView(R.id.mShare).setOnClickListener(view -> {
            if (fragment == null) {
                return;
            }
            String link="http://course.example/mobile/course_info/%d";
            ShowPopWinowUtil.showShareLink(fragment,String.format(link,bean.getId()),bean.getName(),bean.getDescription(),R.mipmap.ic_launcher_share);
        });
    }

    /**
     * The host must call this before share taps can open the popup.
     */
    public void setFragment(MvpBaseFragment fragment) {
        this.fragment = fragment;
    }

}
