/*
 * Binds order rows, using a normal layout for type 0 and a staging layout for type 1. Both kinds
 * of row show the status with its colour and action control, the cover, names, price, creation and
 * payment times, and the order number. Each row registers item_all and mOrderNumCopy so that the
 * fragment handles those taps. Staging rows also hold a nested list of installments, topped by a
 * header that sums what has been paid. While an order is unpaid, the user can pick installments
 * and pay them singly or all at once.
 */
package com.client.ytkorean.netschool.ui.order.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.CustomSpannableString;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.SpannableUtil;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.order.OrderListBean;
import com.client.ytkorean.netschool.module.order.OrderNormalBean;
import com.client.ytkorean.netschool.module.order.OrderStagingListBean;
import com.client.ytkorean.netschool.ui.order.orderinfo.OrderInfoActivity;
import com.client.ytkorean.netschool.ui.order.orderinfo.OrderStagingAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderTypeListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public OrderTypeListAdapter(List<MultiItemEntity> data) {
        super(data);
        // convert casts type 0 items to OrderListBean and type 1 items to OrderStagingListBean, so
        // each entity must report the matching type or the cast throws ClassCastException.
        addItemType(0, R.layout.item_order_normal);
        addItemType(1, R.layout.item_order_staging);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                OrderListBean listBean = (OrderListBean) item;
                // Status 0 shows the pending text in green with mGoPay. Status 1 shows the paid
                // text in grey with mSign. Statuses 2 and 3 show the closed text in red with
                // neither control. Any other value leaves these views as a recycled row last had
                // them.
                switch (listBean.getData().getOrder().getStatus()) {
                    // 待支付
                    case 0:
                        helper.setTextColor(R.id.mOrderStatus, Color.parseColor("#09bb07"));
                        helper.setText(R.id.mOrderStatus, mContext.getResources().getString(R.string.my_order_no_pay));

                        helper.getView(R.id.mSign).setVisibility(View.GONE);
                        helper.getView(R.id.mGoPay).setVisibility(View.VISIBLE);
                        break;
                    // 已支付
                    case 1:
                        helper.setTextColor(R.id.mOrderStatus, Color.parseColor("#666666"));
                        helper.setText(R.id.mOrderStatus, mContext.getResources().getString(R.string.my_order_payed_1));

                        helper.getView(R.id.mSign).setVisibility(View.VISIBLE);
                        helper.getView(R.id.mGoPay).setVisibility(View.GONE);
                        break;
                    // 已关闭
                    case 2:
                    case 3:
                        helper.setTextColor(R.id.mOrderStatus, Color.parseColor("#ed373c"));
                        helper.setText(R.id.mOrderStatus, mContext.getResources().getString(R.string.my_order_close));

                        helper.getView(R.id.mSign).setVisibility(View.GONE);
                        helper.getView(R.id.mGoPay).setVisibility(View.GONE);
                        break;
                }

                // The corner radius is 5 dp converted to pixels for the current screen density.
                ImageLoader.getInstance().loadCenterCropRounded((ImageView) helper.getView(R.id.mCover), listBean.getData().getImg(), DensityUtil.dip2px(mContext, 5f));
                helper.setText(R.id.mOrderType, listBean.getData().getProName());
                helper.setText(R.id.mOrderTitle, listBean.getData().getCommodityName());
                helper.setText(R.id.mOrderTag, listBean.getData().getCommodityDesc());
                // The display price is inserted as text after the yuan sign, so "99.00" shows as
                // "￥99.00".
                helper.setText(R.id.mOrderPrice, String.format("￥%s", listBean.getData().getOrder().getDisplayPrice()));

                helper.setText(R.id.mOrderCreateTime, String.format("创建时间：%s", TimeUtil.longToString(listBean.getData().getOrder().getCreateTime(), "yyyy-MM-dd HH:mm:ss")));
                helper.setText(R.id.mOrderNum, String.format("订单编号：%s", listBean.getData().getOrder().getOrderNo()));
                // A pay time of 0 is treated as unset and hides that line. Otherwise the line is
                // set back to VISIBLE, since a recycled row may have hidden it.
                if (listBean.getData().getOrder().getPayTime() != 0) {
                    helper.setText(R.id.mOrderPayTime, String.format("支付时间：%s", TimeUtil.longToString(listBean.getData().getOrder().getPayTime(), "yyyy-MM-dd HH:mm:ss")));
                    helper.getView(R.id.mOrderPayTime).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.mOrderPayTime).setVisibility(View.GONE);
                }

                // Both child views are routed to the fragment's item-child listener, which opens
                // the details or copies the order number.
                helper.addOnClickListener(R.id.item_all, R.id.mOrderNumCopy);
                break;
            case 1:
                OrderStagingListBean stagingListBean = (OrderStagingListBean) item;

                // Uses the same status mapping as normal rows, except that a pending order shows
                // mStagPay instead of mGoPay.
                switch (stagingListBean.getData().getOrder().getStatus()) {
                    // 待支付
                    case 0:
                        helper.setTextColor(R.id.mOrderStatus, Color.parseColor("#09bb07"));
                        helper.setText(R.id.mOrderStatus, mContext.getResources().getString(R.string.my_order_no_pay));

                        helper.getView(R.id.mSign).setVisibility(View.GONE);
                        helper.getView(R.id.mStagPay).setVisibility(View.VISIBLE);
                        break;
                    // 已支付
                    case 1:
                        helper.setTextColor(R.id.mOrderStatus, Color.parseColor("#666666"));
                        helper.setText(R.id.mOrderStatus, mContext.getResources().getString(R.string.my_order_payed_1));

                        helper.getView(R.id.mSign).setVisibility(View.VISIBLE);
                        helper.getView(R.id.mStagPay).setVisibility(View.GONE);
                        break;
                    // 已关闭
                    case 2:
                    case 3:
                        helper.setTextColor(R.id.mOrderStatus, Color.parseColor("#ed373c"));
                        helper.setText(R.id.mOrderStatus, mContext.getResources().getString(R.string.my_order_close));

                        helper.getView(R.id.mSign).setVisibility(View.GONE);
                        helper.getView(R.id.mStagPay).setVisibility(View.GONE);
                        break;

                }

                ImageLoader.getInstance().loadCenterCropRounded((ImageView) helper.getView(R.id.mCover), stagingListBean.getData().getImg(), DensityUtil.dip2px(mContext, 5f));
                helper.setText(R.id.mOrderType, stagingListBean.getData().getProName());
                helper.setText(R.id.mOrderTitle, stagingListBean.getData().getCommodityName());
                helper.setText(R.id.mOrderTag, stagingListBean.getData().getCommodityDesc());
                helper.setText(R.id.mOrderPrice, String.format("￥%s", stagingListBean.getData().getOrder().getDisplayPrice()));

                helper.setText(R.id.mOrderCreateTime, String.format("创建时间：%s", TimeUtil.longToString(stagingListBean.getData().getOrder().getCreateTime(), "yyyy-MM-dd HH:mm:ss")));
                helper.setText(R.id.mOrderNum, String.format("订单编号：%s", stagingListBean.getData().getOrder().getOrderNo()));
                if (stagingListBean.getData().getOrder().getPayTime() != 0) {
                    helper.setText(R.id.mOrderPayTime, String.format("支付时间：%s", TimeUtil.longToString(stagingListBean.getData().getOrder().getPayTime(), "yyyy-MM-dd HH:mm:ss")));
                    helper.getView(R.id.mOrderPayTime).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.mOrderPayTime).setVisibility(View.GONE);
                }

                // 分期订单
                if (stagingListBean.getData().getOrder().getPayInstallments() != null && stagingListBean.getData().getOrder().getPayInstallments().size() > 0) {
                    // The nested list gets a new layout manager and adapter on every bind, so
                    // installment selections are not kept when the row is rebound.
                    helper.getView(R.id.mStagingInfo).setVisibility(View.VISIBLE);
                    ((RecyclerView) helper.getView(R.id.mStagingInfo)).setLayoutManager(new LinearLayoutManager(mContext));

                    OrderStagingAdapter adapter = new OrderStagingAdapter(stagingListBean.getData().getOrder().getPayInstallments());
                    // The installment adapter is given the order status, the same value that gates
                    // selection below.
                    adapter.setMode(stagingListBean.getData().getOrder().getStatus());
                    ((RecyclerView) helper.getView(R.id.mStagingInfo)).setAdapter(adapter);
                    adapter.addHeaderView(createStagingHeader(stagingListBean.getData().getOrder()));

                    // Taps on installment children toggle that position only while the order is
                    // pending (status 0); for any other status they do nothing.
                    adapter.setOnItemChildClickListener((OnItemChildClickListener) (adapter1, view, position) -> {
                        // 操作是未支付才可选
                        if (stagingListBean.getData().getOrder().getStatus() == 0) {
                            adapter.toggleSelection(position);
                        }
                    });

                    // 单独支付
                    helper.getView(R.id.mGoPay).setOnClickListener(v -> {
                        // Single payment opens the details with a copy of the selected positions
                        // and does nothing when none is selected. mPayAll instead passes a copy of
                        // whatever selectAll returns, without checking whether it is empty.
                        if (ArrayListUtil.isNotEmpty(adapter.getSelectedPositions())) {
                            OrderInfoActivity.startByOrderIdWithStages(mContext, stagingListBean.getData().getOrder().getOrderNo(), new ArrayList<>(adapter.getSelectedPositions()));
                        }
                    });

                    // 整体支付
                    helper.getView(R.id.mPayAll).setOnClickListener(v -> OrderInfoActivity.startByOrderIdWithStages(mContext, stagingListBean.getData().getOrder().getOrderNo(), new ArrayList<>(adapter.selectAll())));
                } else {
                    // Without installments, both the nested list and mStagPay are hidden. This
                    // overrides the VISIBLE that a pending status set above.
                    helper.getView(R.id.mStagingInfo).setVisibility(View.GONE);
                    helper.getView(R.id.mStagPay).setVisibility(View.GONE);
                }

                helper.addOnClickListener(R.id.item_all, R.id.mOrderNumCopy);
                break;
        }

    }

    /**
     * Builds the header for the installment list, showing the full display price and the amount
     * already paid. convert calls it only when getPayInstallments() is non-empty, so the list is
     * never null here.
     */
    public final View createStagingHeader(OrderNormalBean.DataBean.OrderBean orderBean) {
        View headView = View.inflate(mContext, R.layout.head_staging_list, null);
        TextView tvPaidAll = headView.findViewById(R.id.mHeadTitle);
        // 已支付金额
        double paidAll = 0;
        // Adds up the price strings of installments with status 1; a price that Double.parseDouble
        // cannot read is logged and skipped. For example, paid "100" and "50.5" with an unpaid
        // "80" give 150.5.
        for (int i = 0; i < orderBean.getPayInstallments().size(); i++) {
            if (orderBean.getPayInstallments().get(i).getStatus() == 1) {
                try {
                    paidAll += Double.parseDouble(orderBean.getPayInstallments().get(i).getPrice());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        // %.2f rounds the paid sum to two decimals in the default locale, so 150.5 shows as
        // 150.50. The display price is inserted unchanged.
        String title = String.format("完整版需￥%s (已付款￥%.2f)", orderBean.getDisplayPrice(), paidAll);
        CustomSpannableString tvTitleString = new CustomSpannableString(title);

        // The highlighted substrings are built with the same formats as the title, so they match
        // its text exactly and both amounts turn red.
        tvPaidAll.setText(SpannableUtil.changeTextColor(Color.parseColor("#dd2925"), tvTitleString, new String[]{String.format("￥%s", orderBean.getDisplayPrice()), String.format("￥%.2f", paidAll)}));


        return headView;
    }
}
