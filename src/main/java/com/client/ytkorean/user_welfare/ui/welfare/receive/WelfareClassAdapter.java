/*
 * Binds each course item to item_welfare_class. It shows the title, up to two labels as tags and a
 * cover image with rounded corners.
 */
package com.client.ytkorean.user_welfare.ui.welfare.receive;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.user_welfare.R;
import com.client.ytkorean.user_welfare.manage.ImageLoader;
import com.client.ytkorean.user_welfare.module.ReceiveDataBean;

import java.util.List;

public class WelfareClassAdapter extends BaseQuickAdapter<ReceiveDataBean.DataBean.DatasBean, BaseViewHolder> {

    public WelfareClassAdapter(List<ReceiveDataBean.DataBean.DatasBean> list) {
        super(R.layout.item_welfare_class, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ReceiveDataBean.DataBean.DatasBean item) {
        holder.setText(R.id.mTitle, item.getTitle());
        // getLabels must not be null here, because size() is called on it directly.
        int count = item.getLabels().size();

        // Both tags get their visibility set every time, because holders are reused across rows.
        // For example, a row with three labels shows only the first two.
        switch (count) {
            case 0:
                holder.getView(R.id.mTag1).setVisibility(View.GONE);
                holder.getView(R.id.mTag2).setVisibility(View.GONE);
                break;
            case 1:
                holder.getView(R.id.mTag1).setVisibility(View.VISIBLE);
                holder.getView(R.id.mTag2).setVisibility(View.GONE);
                holder.setText(R.id.mTag1, item.getLabels().get(0));
                break;
            default:
                holder.getView(R.id.mTag1).setVisibility(View.VISIBLE);
                holder.getView(R.id.mTag2).setVisibility(View.VISIBLE);
                holder.setText(R.id.mTag1, item.getLabels().get(0));
                holder.setText(R.id.mTag2, item.getLabels().get(1));
                break;
        }

        // The corner radius of 5 dp is converted to pixels for the current screen density.
        ImageLoader.from(mContext).loadRounded((ImageView) holder.getView(R.id.mCover), item.getCoverImage(), DensityUtil.dip2px(mContext, 5));
    }
}
