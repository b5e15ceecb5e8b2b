/*
 * Lists course-coin records, showing the user avatar, consumption description, signed amount and
 * date for each record.
 */
package com.client.ytkorean.netschool.ui.my.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.BalanceBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 课币记录
 * */
public class CoursePointsRecordsAdapter extends BaseQuickAdapter<BalanceBean.DataBean.Record,BaseViewHolder> {


    public CoursePointsRecordsAdapter(Context context,List<BalanceBean.DataBean.Record> data) {
        super(R.layout.item_course_points_records, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BalanceBean.DataBean.Record item) {
        RoundedImageView iv_avatar=helper.getView(R.id.iv_avatar);
        // Without an icon URL the launcher icon is set, so recycled rows never keep an earlier
        // avatar.
        if(!TextUtils.isEmpty(item.getUserIcon())){
            ImageLoader.getInstance().loadCircle(iv_avatar,item.getUserIcon());
        }else{
            iv_avatar.setImageResource(R.mipmap.ic_launcher);
        }

        if(!TextUtils.isEmpty(item.getConsumptionWayStr())){
            helper.setText(R.id.tv_title,item.getConsumptionWayStr());
        }else{
            helper.setText(R.id.tv_title,"");
        }

        // An empty count becomes "0". A consumption way of "2" adds a minus sign, and any other
        // value, including null, adds a plus sign. Example: count "30" with way "2" shows "-30",
        // with way "1" shows "+30", and an empty count with way "2" shows "-0".
        String amount = !TextUtils.isEmpty(item.getConsumptionCount()) ? item.getConsumptionCount() : "0";
        if ("2".equals(item.getConsumptionWay())) {
            amount = "-" + amount;
        } else {
            amount = "+" + amount;
        }
        helper.setText(R.id.tv_point,amount);
        // The consumption time is shown as a yyyy/MM/dd date.
        helper.setText(R.id.tv_date, TimeUtil.longToString(item.getConsumptionTime(), "yyyy/MM/dd"));
    }
}
