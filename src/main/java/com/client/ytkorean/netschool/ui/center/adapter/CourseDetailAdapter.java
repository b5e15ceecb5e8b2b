/*
 * Builds a mixed course list from four item types, choosing the layout and the binding by
 * getItemType(). Type 0 is a supervision section with a vertical nested list. Type 1 is an
 * interest section with a horizontal nested list. Type 2 is an open-course video row, and type 3
 * is a plain title row. The fragment passed to the constructor is handed to each nested adapter so
 * their share buttons can open the popup. Each type is cast to one concrete bean class, so every
 * item must return the type number that matches its class.
 */
package com.client.ytkorean.netschool.ui.center.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.widgets.videoview.MyJzvdStd;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.center.AllCourseOpenBean;
import com.client.ytkorean.netschool.module.center.CourseTitleBean;
import com.client.ytkorean.netschool.module.my.NewInterestCourseBean;
import com.client.ytkorean.netschool.module.my.SupervisionCourseBean;

import java.util.List;

public class CourseDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public MvpBaseFragment fragment;

    public CourseDetailAdapter(List<MultiItemEntity> data, MvpBaseFragment fragment) {
        super(data);

        this.fragment = fragment;
        // These numbers are the values convert switches on. An item's getItemType must return one
        // of 0 to 3 and agree with the bean class cast in that case.
        addItemType(0, R.layout.item_course_class1);
        addItemType(1, R.layout.item_course_class2);
        addItemType(2, R.layout.item_all_open_course);
        addItemType(3, R.layout.item_course_title);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {

        switch (item.getItemType()) {
            case 0:

                SupervisionCourseBean bean = (SupervisionCourseBean) item;

                helper.setText(R.id.mTitle, bean.getTitle());
                helper.setText(R.id.mDesc, bean.getSubTitle());

                // A new nested adapter is created on every bind, so a recycled section always
                // lists the current bean's courses.
                CourseClass1Adapter adapter = new CourseClass1Adapter(bean.getCommodityCourses());
                // When no fragment was given, setFragment is skipped and the nested share buttons
                // do nothing.
                if (fragment!=null){
                    adapter.setFragment(fragment);
                }

                RecyclerView mRecycleView = helper.getView(R.id.mRecycleView);
                // The nested list scrolls vertically, because LinearLayoutManager defaults to
                // vertical.
                mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecycleView.setAdapter(adapter);
                break;

            case 1:
                NewInterestCourseBean interestBean = (NewInterestCourseBean) item;

                CourseClass2Adapter interestAdapter = new CourseClass2Adapter(interestBean.getInterestCourses());
                if (fragment!=null){
                    interestAdapter.setFragment(fragment);
                }
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                // Interest courses scroll sideways inside their section.
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                RecyclerView mRecycleInterestView = helper.getView(R.id.mRecycleView);
                mRecycleInterestView.setLayoutManager(linearLayoutManager);
                mRecycleInterestView.setAdapter(interestAdapter);
                break;

            // The order of the cases does not matter; only the item type picks the branch.
            case 3:
                CourseTitleBean titleBean = (CourseTitleBean) item;
                helper.setText(R.id.mTitle, titleBean.getTitle());
                helper.setText(R.id.mDesc, titleBean.getSubTitle());
                break;

            case 2:
                AllCourseOpenBean.DataBean openBean = (AllCourseOpenBean.DataBean) item;

                MyJzvdStd videoView = helper.getView(R.id.video);

                // As in the open-course adapter, the player gets an empty title while the row's
                // title view shows the real one.
                videoView.setUp(openBean.getVideoUrl(), "", 1);

                TextView titleView = helper.getView(R.id.tv_title);

                String title = "";
                if (!TextUtils.isEmpty(openBean.getTitle())) {
                    title = openBean.getTitle();
                }
                titleView.setText(title);


                // Each branch sets the poster, so a recycled video row never keeps the previous
                // item's image.
                if (!TextUtils.isEmpty(openBean.getVideoImg())) {
                    ImageLoader.getInstance().loadCenterCropRounded(videoView.posterImageView, openBean.getVideoImg(), DensityUtil.dip2px(mContext, 10));
                } else {
                    videoView.posterImageView.setImageResource(com.client.ytkorean.library_base.R.drawable.default_hejinei);
                }


                break;
        }
    }

}
