/*
 * Lays out a day-by-day course plan in which each row is one day's list of steps, shown as a
 * two-column grid of step cards. A step tap picks its target from the data: a non-zero course id
 * opens the tutorial detail screen, an empty video URL opens a web page, and otherwise the video
 * plays through the router. The owner sets sourceTag, which is spliced into the analytics event
 * names. After layout, a side line is stretched to the grid's height.
 */
package com.evbenor.client.ui.resfile.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.client.ytkorean.netschool.ui.center.activity.PlayVideoActivity;
import com.umeng.analytics.MobclickAgent;
import com.evbenor.client.R;
import com.evbenor.client.module.resfile.SevenDayBean;
import com.evbenor.client.ui.tutorial.detail.TutorialDetailActivity;
import com.evbenor.client.ui.web.WebViewActivity;

import java.util.List;

public class SevenDaysAdapter extends BaseQuickAdapter<List<SevenDayBean.SevenDayListBean>,BaseViewHolder> {

    /**
     * 统计事件名中使用的来源标识
     */
    public String sourceTag;

    public SevenDaysAdapter(List<List<SevenDayBean.SevenDayListBean>> data) {
        super(R.layout.item_seven_days, data);
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, List<SevenDayBean.SevenDayListBean> list) {
        // The day label comes from the row's layout position, not from the data, e.g. the row at
        // position 3 reads DAY3.
        helper.setText(R.id.mTitle,String.format("DAY%d",helper.getLayoutPosition()));
        ((RecyclerView) helper.getView(R.id.mRecyclerView)).setLayoutManager(new GridLayoutManager(mContext,2));
        SevenDaysStepAdapter adapter = new SevenDaysStepAdapter(list);
        ((RecyclerView) helper.getView(R.id.mRecyclerView)).setAdapter(adapter);
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (baseAdapter, view, position) -> {

            // getItem returns null for an out-of-range position, and such a tap is ignored.
            SevenDayBean.SevenDayListBean dataBean = adapter.getItem(position);
            if (dataBean == null) return;
            // A course id wins over everything else: with a non-zero id the video and web fields
            // are not checked and no event is logged.
            if(dataBean.getCourseId()!= 0){
                TutorialDetailActivity.start(mContext,dataBean.getCourseId());
                return;
            }
            if(TextUtils.isEmpty(dataBean.getVideoUrl())){
                // With sourceTag "home" the event is 7tian_home_day2_7. If the tag was never set,
                // it becomes 7tian_null_day2_7.
                MobclickAgent.onEvent(mContext,String.format("7tian_%s_day2_7",sourceTag));
                // The web page opens only when isFastClick returns true, but the event above is
                // logged either way.
                if(DoubleClickUtils.isFastClick()){
                    WebViewActivity.start(mContext,dataBean.getJumpUrl(),
                            "7天0基础速成",true,true,null,null,dataBean.getBottomText(),
                            "",Constants.WEB_EXTRA_PARAM,dataBean.getExtendString());
                }
            } else{
                // A step with a video logs the day1 event and passes a fixed name plus the URL to
                // the play screen by route path.
                MobclickAgent.onEvent(mContext,String.format("7tian_%s_day1",sourceTag));
                Bundle bundle = new Bundle();
                bundle.putString(PlayVideoActivity.EXTRA_VIDEO_NAME,"课程介绍");
                bundle.putString(PlayVideoActivity.EXTRA_VIDEO_URL,dataBean.getVideoUrl());
                ARouter.getInstance().build("/NetSchool/PlayVideo")
                        .with(bundle)
                        .navigation();
            }
        });
        // The height is read in a layout callback because getHeight is still zero until the nested
        // grid has been measured.
        helper.getView(R.id.mRecyclerView).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first keeps it to one run per bind; without this it would
                // resize the line on every later layout pass.
                helper.getView(R.id.mRecyclerView).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)helper.getView(R.id.mLine).getLayoutParams();
                // The line is the grid height plus 15dp, e.g. a 400px grid at 3x density gives
                // 445px.
                layoutParams.height = helper.getView(R.id.mRecyclerView).getHeight()+ DensityUtil.dip2px(mContext,15);
                helper.getView(R.id.mLine).setLayoutParams(layoutParams);
            }
        });

    }
}
