package com.client.ytkorean.netschool.ui.order.orderinfo;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.SpannableUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.order.OrderNormalBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the installments of an order. Values in selectedPositions are stored with
 * getHeaderLayoutCount() added, both in selectAll and in toggleSelection, so any new entry must be
 * built the same way.
 */
public class OrderStagingAdapter extends BaseQuickAdapter<OrderNormalBean.DataBean.OrderBean.PayInstallmentsBean, BaseViewHolder> {


    /**
     * Modes 2 and 3 hide the select icon; any other value shows it.
     */
    public int mode;
    public List<Integer> selectedPositions = new ArrayList<>();

    public OrderStagingAdapter(List<OrderNormalBean.DataBean.OrderBean.PayInstallmentsBean> data) {
        super(R.layout.item_staging_list, data);
    }

    /**
     * Replaces any earlier selection with every row, including rows already paid, and returns the
     * live list rather than a copy.
     */
    public List<Integer> selectAll() {
        selectedPositions.clear();
        for (int i = 0; i < getData().size(); i++) {
            selectedPositions.add(getHeaderLayoutCount() + i);
        }
        notifyDataSetChanged();
        return selectedPositions;
    }


    public List<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged(); // 通知数据改变
    }

    /**
     * 切换选中状态
     */
    public void toggleSelection(int position) {
        // A pay status of 1 marks a paid installment. Such rows are never toggled.
        OrderNormalBean.DataBean.OrderBean.PayInstallmentsBean orderBean = getItem(position);
        if (orderBean.getStatus() == 1) {//已支付的不能选择
            return;
        }
        // With getHeaderLayoutCount() returning 1 and position 2, the stored value is 3.
        int index = getHeaderLayoutCount() + position;
        if (selectedPositions.contains(index)) {
            // Integer.valueOf makes this remove the matching value. remove(int) would remove the
            // element at that index instead.
            selectedPositions.remove(Integer.valueOf(index));
        } else {
            selectedPositions.add(index);
        }
        notifyDataSetChanged(); // 更新UI
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, OrderNormalBean.DataBean.OrderBean.PayInstallmentsBean item) {

          if (mode == 2 || mode == 3) {
            helper.getView(R.id.mSelect).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.mSelect).setVisibility(View.VISIBLE);
            // A paid row shows its own icon whatever the selection holds.
            if (item.getStatus() == 1) {
                helper.setImageResource(R.id.mSelect, R.drawable.gmcg_icon_fq_zfcg);
            } else if (selectedPositions.contains(helper.getLayoutPosition())) {
                helper.setImageResource(R.id.mSelect, R.drawable.qrdd_zffs_icon_xz);
            } else {
                helper.setImageResource(R.id.mSelect, R.drawable.qrdd_zffs_icon_wxz);
            }
        }
        // The stage number shown is helper.getLayoutPosition() as it stands, with no offset
        // applied.
        int sumCount = helper.getLayoutPosition();
        String outPutTradeNo = String.format("第%d阶段课程最后付款时间：%s\n需付款  ￥%s", sumCount, item.getDueDate(), item.getPrice());
        // Only the "￥amount" part of the text is recoloured, to #dd2925.
        CharSequence span = SpannableUtil.changeTextColor(Color.parseColor("#dd2925"),
                outPutTradeNo, String.format("￥%s", item.getPrice()));

        helper.setText(R.id.mText, span);

        helper.addOnClickListener(new int[]{R.id.item_all});
    }


    /**
     * When isNotEmpty is false the current selection is kept, not cleared. Entries are copied in
     * as given, and notifyDataSetChanged() is not called here.
     */
    public void setSelectedPositions(List<Integer> positions) {
        if (ArrayListUtil.isNotEmpty(positions)) {
            selectedPositions.clear();
            for (int i = 0; i < positions.size(); i++) {
                selectedPositions.add(positions.get(i));

            }
        }
    }
}
