package com.evbenor.client.ui.tutorial.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.evbenor.client.R;
import com.evbenor.client.module.tutorial.TutorialSingleVideoBean;

import java.util.List;

public class TutorialVideoListAdapter extends BaseQuickAdapter<TutorialSingleVideoBean.DataBean.ChaptersBean, BaseViewHolder> {
    /**
     * Holds the position plus getHeaderLayoutCount(), which is the form convert compares with holder.getLayoutPosition().
     */
    public int selectedPosition;

    public TutorialVideoListAdapter(List<TutorialSingleVideoBean.DataBean.ChaptersBean> dataList) {
        super(R.layout.item_tutorial_video_list, dataList);
        selectedPosition = 0;
    }

    public void setSelectedPosition(int position) {
        // shift by the header views so it matches holder positions
        this.selectedPosition = position + getHeaderLayoutCount();
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TutorialSingleVideoBean.DataBean.ChaptersBean bean) {
        // The playing row swaps mIndex for mPlaying. The else branch restores both views, because
        // holders are reused.
        if (holder.getLayoutPosition() == selectedPosition) {
            holder.getView(R.id.rlContent).setBackgroundResource(R.drawable.bg_cover_stroke_yellow);
            holder.getView(R.id.mIndex).setVisibility(View.GONE);
            holder.getView(R.id.mPlaying).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.rlContent).setBackgroundResource(R.drawable.bg_cover_stroke);
            holder.getView(R.id.mPlaying).setVisibility(View.GONE);
            holder.getView(R.id.mIndex).setVisibility(View.VISIBLE);
        }

        // The last chapter sits at size + getHeaderLayoutCount() - 1. For example, 5 chapters with getHeaderLayoutCount() of 1 gives 5.
        // mLast is INVISIBLE rather than GONE there, so the row keeps its layout space.
        if (holder.getLayoutPosition() == getData().size() + getHeaderLayoutCount() - 1) {
            holder.getView(R.id.mLast).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.mLast).setVisibility(View.VISIBLE);
        }
        // The shown index is 1-based with getHeaderLayoutCount() removed. For example, with getHeaderLayoutCount() of 1, holder.getLayoutPosition() of 1
        // shows "1".
        holder.setText(R.id.mIndex, String.format("%d", holder.getLayoutPosition() - getHeaderLayoutCount() + 1));
        ImageLoader.with(mContext).loadPicture((ImageView) holder.getView(R.id.mCover), bean.getVideoCover());
        ImageLoader.with(mContext).loadPicture((ImageView) holder.getView(R.id.mPlaying),
                "http://res.cdn.example/ielts/20210701/357673b2cb4c645fb182e4595d272e69.gif");
        // getStartTime is in seconds. The 1000L multiplies in long, so 95 becomes 95000 ms without
        // int overflow for large values.
        holder.setText(R.id.mTime, TimeUtil.longToString(bean.getStartTime() * 1000L, "mm:ss") + "开始");
        holder.setText(R.id.mTitle, bean.getTitle());
        holder.addOnClickListener(R.id.item_all);
    }
}
