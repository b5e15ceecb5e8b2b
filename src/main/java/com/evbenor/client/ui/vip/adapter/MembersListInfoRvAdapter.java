/*
 * Binds each privilege entry to an item_members_list_info row, filling the title, description and
 * icon from the entry and showing an optional tag chosen by the entry's status.
 */
package com.evbenor.client.ui.vip.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evbenor.client.R;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.evbenor.client.module.vip.MembersListInfoData;

import java.util.List;

/**
 * MembersListInfoRvAdapter 权益中心 权益列表
 */
public class MembersListInfoRvAdapter extends BaseQuickAdapter<MembersListInfoData.DataBean.PrivilegesBean,
        BaseViewHolder> {

    public MembersListInfoRvAdapter(@Nullable List<MembersListInfoData.DataBean.PrivilegesBean> data) {
        super(R.layout.item_members_list_info, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MembersListInfoData.DataBean.PrivilegesBean item) {
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_desc, item.getPresentation());
        ImageView imageView = (ImageView) helper.getView(R.id.iv_icon);
        ImageLoader.with(mContext).loadImage(imageView, item.getImagePath());

        // setGone(id, true) makes the tag visible and false sets it to GONE, so status 0 removes
        // the tag from the layout while 1 and 2 show it with their own text; rows are recycled, so
        // each of these cases sets the visibility again rather than relying on the row's earlier
        // state.
        int status = item.getStatus(); // 0 不显示标签，1 限免，2 即将上线
        switch (status) {
            case 0:
                helper.setGone(R.id.tv_tab, false);
                break;
            case 1:
                helper.setGone(R.id.tv_tab, true).setText(R.id.tv_tab, "限免");
                break;
            case 2:
                helper.setGone(R.id.tv_tab, true).setText(R.id.tv_tab, "即将上线");
                break;
        }
    }

}
