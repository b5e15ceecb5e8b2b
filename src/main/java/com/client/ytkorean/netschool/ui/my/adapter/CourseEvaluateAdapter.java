/*
 * Renders course evaluations: avatar, nickname, content, date, two tip lines and a star rating.
 * Both tip lines are formatted with the Context passed to the constructor.
 */
package com.client.ytkorean.netschool.ui.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.CourseEvaluateBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 课程评价
 * */
public class CourseEvaluateAdapter extends BaseQuickAdapter<CourseEvaluateBean.DataBean.DataSubBean,BaseViewHolder> {

    /**
     * Used in convert to format the two tip strings.
     */
    public Context context;

    public CourseEvaluateAdapter(Context context,List<CourseEvaluateBean.DataBean.DataSubBean> data) {
        super(R.layout.item_course_evaluate, data);
        this.context=context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CourseEvaluateBean.DataBean.DataSubBean item) {
        RoundedImageView iv_avatar=helper.getView(R.id.iv_avatar);
        TextView tv_name=helper.getView(R.id.tv_name);
        TextView tv_date=helper.getView(R.id.tv_date);
        TextView tv_content=helper.getView(R.id.tv_content);
        TextView tv_tip_1=helper.getView(R.id.tv_tip_1);
        TextView tv_tip_2=helper.getView(R.id.tv_tip_2);
        RatingBar rb_score=helper.getView(R.id.rb_score);

        // Without an icon URL the launcher icon is set, so a recycled row never shows a previous
        // user's avatar.
        if(!TextUtils.isEmpty(item.getUserIcon())){
            ImageLoader.getInstance().loadCircle(iv_avatar,item.getUserIcon());
        }else{
            iv_avatar.setImageResource(R.mipmap.ic_launcher);
        }
        // Empty name and content are set to "" so recycled rows do not keep earlier text.
        if(!TextUtils.isEmpty(item.getUserNickName())){
            tv_name.setText(item.getUserNickName());
        }else{
            tv_name.setText("");
        }
        if(!TextUtils.isEmpty(item.getContent())){
            tv_content.setText(item.getContent());
        }else{
            tv_content.setText("");
        }
        tv_date.setText(TimeUtil.longToString(item.getCreateTime(), "yyyy/MM/dd"));
        // Course time and course count are inserted as format arguments into the two tip string
        // resources.
        tv_tip_1.setText(context.getString(R.string.course_detail_evaluation_tip_1,item.getCourseTime()));
        tv_tip_2.setText(context.getString(R.string.course_detail_evaluation_tip_2,item.getCourseNum()));
        // The star value goes straight to RatingBar.setRating, which draws it according to the
        // bar's step size.
        rb_score.setRating(item.getStar());
    }
}
