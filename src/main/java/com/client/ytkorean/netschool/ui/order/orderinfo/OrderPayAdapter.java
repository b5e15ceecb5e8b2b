/*
 * Shows a list of payment methods with one marked as selected, by comparing each row's layout
 * position with selectedPosition.
 */
package com.client.ytkorean.netschool.ui.order.orderinfo;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.order.PayWayBean;

public class OrderPayAdapter extends BaseQuickAdapter<PayWayBean,BaseViewHolder> {
    /**
     * Defaults to 0. convert only reads this value, so the caller must set it and refresh the list
     * to move the mark.
     */
    public int selectedPosition;
    protected OrderPayAdapter() {
        super(null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PayWayBean item) {
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.setImageResource(R.id.mSelect,R.drawable.qrdd_zffs_icon_xz);
        } else {
            helper.setImageResource(R.id.mSelect,R.drawable.qrdd_zffs_icon_wxz);
        }

        helper.setText(R.id.mText,item.getName());
        // An icon of 0 skips setImageResource and leaves mImage as it was.
        if (item.getIcon()!=0){
            helper.setImageResource(R.id.mImage,item.getIcon());// set image
        }

        // Registers item_all for child clicks so taps reach the adapter's child click listener.
        helper.addOnClickListener(new int[]{R.id.item_all});
    }
}
