/*
 * Shows order cancellation reasons as a single-choice list, marking the row whose layout position
 * equals selectedPosition with the selected icon. Selection changes through setSelectedPosition,
 * which redraws the rows, and getSelectedItem reads the chosen reason.
 */
package com.client.ytkorean.netschool.ui.order.orderinfo;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.netschool.R;

import java.util.List;

public class OrderCancelReasonAdapter extends BaseQuickAdapter<String , BaseViewHolder> {

    /**
     * Starts at 0 and is public, so assigning it directly skips the notifyDataSetChanged() call
     * that setSelectedPosition makes.
     */
    public int selectedPosition = 0;

    /**
     * With the default of 0, this returns the first reason before any selection is made.
     */
    public String getSelectedItem(){
        return getItem(selectedPosition);
    }

    public OrderCancelReasonAdapter(List<String> data) {
        super(R.layout.item_order_cancel_reason,data);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        if(helper.getLayoutPosition() == selectedPosition)
            helper.setImageResource(R.id.mSelect,R.drawable.qrdd_zffs_icon_xz);
        else
            helper.setImageResource(R.id.mSelect,R.drawable.qrdd_zffs_icon_wxz);

        helper.setText(R.id.mText,item);

        // Row taps reach the adapter's item-child-click listener.
        helper.addOnClickListener(R.id.item_all);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Redraws every row so the previously selected row also switches back to the unselected
        // icon.
        notifyDataSetChanged();
    }
}
