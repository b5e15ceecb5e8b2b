/*
 * Binds a short-video list whose rows use one of two layouts, picked by each item's getItemType().
 * Type 0 shows a title, a deal label and a rounded cover. Type 1 shows a title and a cover above a
 * nested, non-scrolling list of compilations, which ShotVideoListSubAdapter binds. Taps in that
 * nested list go to this adapter's own item click listener. The type-1 cover's height grows with
 * the number of compilations, so the image spans the nested rows.
 */
package com.evbenor.client.ui.shortvideo.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.widgets.CustomLinearLayoutManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evbenor.client.R;
import com.evbenor.client.module.shotvideo.ShotVideoBean;

import java.util.List;

public class ShotVideoListAdapter extends BaseMultiItemQuickAdapter<ShotVideoBean.DataBean, BaseViewHolder> {

    public ShotVideoListAdapter(List<ShotVideoBean.DataBean> dataList) {
        super(dataList);
        // Item type 0 maps to item_shot_video_type_1 and type 1 to item_shot_video_type_2; convert
        // binds nothing for any other type value.
        addItemType(0, R.layout.item_shot_video_type_1);
        addItemType(1, R.layout.item_shot_video_type_2);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ShotVideoBean.DataBean item) {
        // Empty texts are set to "" rather than skipped, because a recycled holder would otherwise
        // keep the previous item's title or label.
        switch (item.getItemType()) {
            case 0: {
                //标题
                if (!TextUtils.isEmpty(item.getTitle())) {
                    holder.setText(R.id.mTitle, item.getTitle());
                } else {
                    holder.setText(R.id.mTitle, "");
                }
                //副标题
                if (!TextUtils.isEmpty(item.getDealLabel())) {
                    holder.setText(R.id.mDealLabel, item.getDealLabel());
                } else {
                    holder.setText(R.id.mDealLabel, "");
                }
                //图片
                ImageView mCover = holder.getView(R.id.mCover);
                // The corner radius is 10dp, converted to pixels for the current screen density.
                ImageLoader.with(mContext)
                        .loadPictureRoundCornerss(mCover, item.getCoverImageUrl(), DensityUtil.dip2px(mContext, 10));
            }
            break;
            case 1: {
                //标题
                if (!TextUtils.isEmpty(item.getTitle())) {
                    holder.setText(R.id.mTitle, item.getTitle());
                } else {
                    holder.setText(R.id.mTitle, "");
                }
                //图片
                ImageView mCover = holder.getView(R.id.mCover);
                ImageLoader.with(mContext)
                        .loadPictureRoundCornerss(mCover, item.getCoverImageUrl(), DensityUtil.dip2px(mContext, 10));
                RecyclerView rv = holder.getView(R.id.rv);
                //子Adapter
                int subSize = 0;
                // When compilations is null or empty, the nested list is hidden and subSize stays
                // 0, so the cover gets the height of one 75dp unit.
                if (item.getCompilations() != null && item.getCompilations().size() > 0) {
                    subSize = item.getCompilations().size();
                    rv.setVisibility(View.VISIBLE);
                    // Each bind creates a new sub-adapter and layout manager for the nested list.
                    // Nothing from a recycled holder's earlier item is carried over.
                    BaseQuickAdapter subAdapter = new ShotVideoListSubAdapter(item.getCompilations());
                    CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(mContext);
                    // Scrolling is turned off on the nested list's layout manager, so the nested
                    // list does not scroll inside the outer list.
                    linearLayoutManager.setScrollEnabled(false);
                    rv.setLayoutManager(linearLayoutManager);
                    rv.setAdapter(subAdapter);
                    // Nested clicks are forwarded to getOnItemClickListener() with
                    // holder.getLayoutPosition() in place of the child position, so which
                    // compilation was tapped is not passed on.
                    subAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            getOnItemClickListener().onItemClick(adapter, view, holder.getLayoutPosition());
                        }
                    });

                } else {
                    rv.setVisibility(View.GONE);
                }
                RoundedImageView coverView = holder.getView(R.id.mCover);
                //给RoundedImageView设置固定高度
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) coverView.getLayoutParams();
                // The cover gets one 75dp unit for the title area and one for each compilation.
                // For example, 2 compilations give (2 + 1) * 75dp = 225dp in pixels. The cast
                // assumes the cover sits in a RelativeLayout.
                layoutParams.height = (subSize + 1) * DensityUtil.dip2px(mContext, 75);
                coverView.setLayoutParams(layoutParams);
            }
            break;
            default:
                break;
        }
    }
}
