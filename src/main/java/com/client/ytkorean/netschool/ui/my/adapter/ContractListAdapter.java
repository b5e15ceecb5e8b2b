/*
 * Lists contracts, naming each by its domain and switching the row between a signed state with a
 * download button and an unsigned state with a sign button.
 */
package com.client.ytkorean.netschool.ui.my.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.ProjectTypeUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.contracts.ContractListBean;

import java.util.List;

public class ContractListAdapter extends BaseQuickAdapter<ContractListBean.DataBean, BaseViewHolder> {

    public ContractListAdapter(List<ContractListBean.DataBean> data) {
        super(R.layout.item_contract_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ContractListBean.DataBean item) {
        // The numeric domain is formatted as a decimal string for the ProjectTypeUtil lookup.
        helper.setText(R.id.mName, ProjectTypeUtil.getProjectName(String.format("%d", item.getDomain())));
        // A photo address starting with "http" counts as signed; a null, empty or other address
        // shows the not-signed tag and the sign label.
        if(!TextUtils.isEmpty(item.getPhotoAddress()) && item.getPhotoAddress().startsWith("http")){
            helper.getView(R.id.tv_not_signed).setVisibility(View.GONE);
            helper.setText(R.id.bt_sign, R.string.my_course_download_bt);
        }else{
            helper.getView(R.id.tv_not_signed).setVisibility(View.VISIBLE);
            helper.setText(R.id.bt_sign, R.string.my_course_sign_bt);
        }

        // The tap is delivered through the adapter's item-child click listener, which the host
        // screen must set.
        helper.addOnClickListener(R.id.bt_sign);
    }
}
