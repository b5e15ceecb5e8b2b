/*
 * Shows the list of phone area codes, one row per entry, each written as the code with a "+" in
 * front.
 */
package com.client.ytkorean.netschool.ui.my.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.NumAreaBean;

import java.util.List;

public class SetPhoneNumAreaAdapter extends BaseQuickAdapter<NumAreaBean.DataBean, BaseViewHolder> {

    public SetPhoneNumAreaAdapter(List<NumAreaBean.DataBean> data) {
        super(R.layout.item_num_area, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NumAreaBean.DataBean item) {
        // For example, a phone code of 82 is shown as "+82".
        helper.setText(R.id.area_tv1, "+" + item.getPhoneCode());
    }
}
