/*
 * Lists orders for one selector value in a paged RecyclerView with pull-to-refresh. initView reads
 * the selector, then initRefresh and initList set up the PtrClassicFrameLayout, a LoadMoreHelp
 * pager and an OrderTypeListAdapter. A delayed autoRefresh, the lazyLoad hook and load-more all
 * call loadOrders, which asks OrderInfoPresenter for the current page. The presenter answers
 * through showOrders or showError, and both end the refresh animation. Each record becomes a
 * staging row when its order has pay installments and a normal row otherwise; tapping a row opens
 * its details or copies the order number.
 */
package com.client.ytkorean.netschool.ui.order.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andjdk.library_base.utils.LoadMoreHelp;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.CopyStringUtils;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.order.OrderListBean;
import com.client.ytkorean.netschool.module.order.OrderNormalBean;
import com.client.ytkorean.netschool.module.order.OrderStagingListBean;
import com.client.ytkorean.netschool.ui.order.orderinfo.OrderInfoActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class OrderAllFragment extends BaseFragment<OrderInfoPresenter> implements OrderInfoContract.View {

    /**
     * Selector taken from the "index" argument, -1 when absent; loadOrders passes it as the first
     * argument of fetchOrders.
     */
    public int index;
    public RecyclerView mRecycleView;
    public LoadMoreHelp loadMoreHelper;
    public OrderTypeListAdapter adapter;
    public List<MultiItemEntity> items = new ArrayList<>();

    public PtrClassicFrameLayout mPtrFrame;

    /**
     * The selector is stored in the fragment arguments, where initView reads it back, so it
     * survives re-creation of the fragment.
     */
    public static OrderAllFragment newInstance(int selector) {
        Bundle bundle = new Bundle();
        OrderAllFragment fragment = new OrderAllFragment();
        bundle.putInt("index", selector);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        loadOrders();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_all;
    }

    public final void loadOrders() {
        // Page index and size come from loadMoreHelper, so this must not run before initList has
        // created it.
        presenter.fetchOrders(index, loadMoreHelper.getPageIndex(), loadMoreHelper.getPageSize());
    }

    public final void initRefresh() {
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // This checks the RecyclerView rather than the content view passed in, so a pull
                // starts a refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecycleView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadMoreHelper.onRefresh(() -> { loadOrders();return null;});
            }
        });
        // The 100 ms post makes this run after initView has also called initList, so
        // onRefreshBegin finds loadMoreHelper set.
        mPtrFrame.postDelayed(() -> {if (mPtrFrame != null) {mPtrFrame.autoRefresh();}},100);
    }

    public final void initList() {
        loadMoreHelper = new LoadMoreHelp();
        // Thirty records per request, sent as pageSize by loadOrders.
        loadMoreHelper.setPageSize(30);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new OrderTypeListAdapter(items);
        int space = getResources().getDimensionPixelSize(R.dimen.dp_10);
        mRecycleView.addItemDecoration(new SpacesItemDecoration(space));
        mRecycleView.setAdapter(adapter);
        mPtrFrame.refreshComplete();

        // Child clicks come from the item_all and mOrderNumCopy views that the adapter registers
        // in convert.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // The handler does anything only when DoubleClickUtils.isFastClick() returns true.
            if (DoubleClickUtils.isFastClick()) {
                // Rows are only ever OrderListBean or OrderStagingListBean, so anything that is
                // not the first type is cast to the second.
                if (adapter1.getItem(position) instanceof OrderListBean) {
                    OrderListBean listBean = (OrderListBean) adapter1.getItem(position);
                    if (view.getId() == R.id.item_all) {
                        OrderInfoActivity.startByOrderId(getContext(), listBean.getData().getOrder().getOrderNo());
                    } else if (view.getId() == R.id.mOrderNumCopy) {
                        CopyStringUtils.CopyString(context,listBean.getData().getOrder().getOrderNo());
                        showToast("已为您复制到粘贴板");
                    }
                } else {
                    OrderStagingListBean stagingListBean = (OrderStagingListBean) adapter1.getItem(position);
                    if (view.getId() == R.id.item_all) {
                        OrderInfoActivity.startByOrderId(getContext(), stagingListBean.getData().getOrder().getOrderNo());
                    } else if (view.getId() == R.id.mOrderNumCopy) {
                        CopyStringUtils.CopyString(context,stagingListBean.getData().getOrder().getOrderNo());
                        showToast("已为您复制到粘贴板");
                    }
                }
            }

        });

        // Registers loadOrders as the load-more action, so reaching the end of the list requests
        // the helper's next page.
        loadMoreHelper.init(mRecycleView,adapter, () -> { loadOrders();return null;});
    }

    @Override
    public void initView(View view) {
        mRecycleView = view.findViewById(R.id.mRecycleView);
        mPtrFrame = view.findViewById(R.id.mPtrFrame);
        // The fragment must be created with arguments, as newInstance does, because getArguments()
        // is used without a null check.
        index = getArguments().getInt("index", -1);
        initRefresh();
        initList();
    }

    /**
     * Gives each row a spacing of s pixels on the left, right and top. The first row gets s*3/2 on
     * top instead, and the last row gets 2*s at the bottom. With s = 25 the first row's top is 37,
     * because integer division drops the half pixel.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        public SpacesItemDecoration(int space) {
            this.spacing = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // In a one-item list the row matches both this branch and the last-item check, so it
            // gets both the larger top and the larger bottom.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = spacing * 3 / 2;
            } else {
                outRect.top = spacing;
            }
            outRect.right = outRect.left = spacing;
            //记得在最后添加空余20dp

            int position = parent.getChildAdapterPosition(view);
            int itemCount = parent.getAdapter().getItemCount();
            if (position == itemCount - 1) {
                outRect.bottom = spacing * 2;
            }

        }
    }

    @Override
    public OrderInfoPresenter createPresenter() {
        return new OrderInfoPresenter(this);
    }

    @Override
    public void showOrders(OrderNormalBean data) {
        // The indicator stops even when data or its list is null; in that case nothing else
        // changes.
        mPtrFrame.refreshComplete();
        // items is a new list for each response, so it holds only the records from this response
        // when it is handed to the adapter.
        List<MultiItemEntity> items = new ArrayList<>();
        if (data != null && data.getDataList() != null) {

            // The record count and two builders go to LoadMoreHelp. The first builder replaces the
            // adapter data and the second appends to it; each call uses whichever the helper
            // invokes.
            loadMoreHelper.onRequestComplete(data.getDataList().size(), () -> {
                for (OrderNormalBean.DataBean record : data.getDataList()) {
                    // record.getOrder() must be non-null. An empty or null installment list gives
                    // a normal row.
                    if (ArrayListUtil.isNotEmpty(record.getOrder().getPayInstallments())) {
                        items.add(new OrderStagingListBean(record));
                    } else {
                        items.add(new OrderListBean(record));
                    }
                }
                adapter.setNewData(items);
                return null;
            }, () -> {
                for (OrderNormalBean.DataBean record : data.getDataList()) {
                    if (ArrayListUtil.isNotEmpty(record.getOrder().getPayInstallments())) {
                        items.add(new OrderStagingListBean(record));
                    } else {
                        items.add(new OrderListBean(record));
                    }
                }
                adapter.addData(items);
                return null;
            });
        }
    }

    @Override
    public void showError(String errMsg) {
        // Ends the refresh so a failed request does not leave the header showing. The message may
        // come from a server reply or a throwable.
        mPtrFrame.refreshComplete();
        showToast(errMsg);
    }
}
