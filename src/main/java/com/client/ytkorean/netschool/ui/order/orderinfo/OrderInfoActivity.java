/*
 * Shows one course order, either an existing order looked up by its order number or a product that
 * has no order yet, and lets the user pay, cancel, copy the order number or save a QR code image.
 * The static starters put extras in the intent and initData reads them. A pull-to-refresh that
 * fires on its own right after start asks the presenter for data, and the presenter answers
 * through the View callbacks. The order status picks what is shown: 0 is handled as unpaid
 * (countdown, pay and cancel buttons), 1 as paid, 2 and 3 as closed, and -1 is passed locally when
 * no order exists yet. Unpaid orders run a handler countdown on message 22, and installment orders
 * show a selectable list whose selection sets both the shown price and what is paid.
 */
package com.client.ytkorean.netschool.ui.order.orderinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.net.DownloadListener;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.CopyStringUtils;
import com.client.ytkorean.library_base.utils.CustomSpannableString;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.client.ytkorean.library_base.utils.DownloadUtil;
import com.client.ytkorean.library_base.utils.ProjectTypeUtil;
import com.client.ytkorean.library_base.utils.SpannableUtil;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.BackFlowInfoBean;
import com.client.ytkorean.netschool.module.order.GenerateOrderBean;
import com.client.ytkorean.netschool.module.order.OrderInfoBean;
import com.client.ytkorean.netschool.module.order.OrderNormalBean;
import com.client.ytkorean.netschool.module.order.ProductInfoBean;
import com.client.ytkorean.netschool.ui.order.MyOrderActivity;
import com.client.ytkorean.netschool.utils.ShowDialogUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrderInfoActivity extends BaseActivity<OrderInfoPresenter> implements OrderInfoContract.View {

    public RelativeLayout headContainer;
    public ImageView ivLeft;
    public TextView tvTitle, tvRight;
    public RelativeLayout rlOrderTime;
    public TextView mConnect;
    public TextView mOrderType;
    public TextView mStatusDesc;
    public TextView mOrderStatus;
    public RoundedImageView mCover;
    public TextView mOrderTag;
    public TextView mPrice;
    public TextView mPayNow;
    public TextView mAddWechat;
    public TextView mLookPay;
    public TextView mOrderTitle;
    public TextView mOrderNum;
    public TextView mOrderNumCopy;
    public TextView mOrderCreateTime;
    public TextView mOrderPayTime;
    public RelativeLayout mOrderTop;
    public ImageView mImageOrderStatus;
    public NestedScrollView mNestedScroll;
    public PtrClassicFrameLayout mPtrClassicFrameLayout;
    public RecyclerView mStagingInfo;
    public RelativeLayout rlStaging;
    public TextView mOrderPrice;
    public TextView mPayAll;
    public TextView mGoPay;
    public FrameLayout rlPayAdd;
    public LinearLayout rlBottom;
    public RelativeLayout mBottomStatus;
    public TextView mTips;

    /**
     * The class-name suffix ties both keys to this activity; the other extras use plain literal
     * keys.
     */
    public static final String EXTRA_PRODUCT_ID = "PRODUCT_ID_" + OrderInfoActivity.class.getName();
    public static final String EXTRA_ORDER_ID = "ORDER_ID_" + OrderInfoActivity.class.getName();

    /**
     * Product mode (OrderPostMode 20): no order number exists, so pressing pay asks the presenter
     * to create an order instead of paying one.
     */
    public static void startByProductId(Context context, int id) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_PRODUCT_ID, id);
        bundle.putInt("OrderPostMode", 20);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Order mode (OrderPostMode 19): the order is loaded by its number, and the product id is
     * filled in later from the order's commodity id.
     */
    public static void startByOrderId(Context context, String id) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ORDER_ID, id);
        bundle.putInt("OrderPostMode", 19);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * stageId is the id of one installment, matched against item ids in setupStagingList and
     * selected there once.
     */
    public static void startByOrderIdAndStage(Context context, String id, int stageId) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ORDER_ID, id);
        bundle.putInt("OrderPostMode", 19);
        bundle.putInt("stagId", stageId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The list reaches the adapter's setSelectedPositions unchanged on the first list setup, then
     * it is cleared.
     */
    public static void startByOrderIdWithStages(Context context, String id, ArrayList<Integer> pos) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ORDER_ID, id);
        bundle.putInt("OrderPostMode", 19);
        bundle.putIntegerArrayList("stag", pos);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public int productId;
    public String orderId;
    public OrderInfoBean orderInfo;
    public OrderStagingAdapter stagingAdapter;
    public boolean paused;//是否暂停过
    // 19: opened with an order number, 20: opened with a product id
    public int postMode;
    /**
     * initData replaces this with the intent's list, which is null unless the activity was started
     * through startByOrderIdWithStages.
     */
    public List<Integer> selectedStages = new ArrayList<>();
    /**
     * -1 means nothing to preselect; setupStagingList sets it back to -1 once used, so later
     * refreshes keep the user's own selection.
     */
    public int stageId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    public void initView() {
        setupPullToRefresh();
        initListener();
    }

    /**
     * Left empty because the automatic pull-to-refresh set up in initView does the first load.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void initData() {
        super.initData();
        // A productId of 0 means no product is known yet; showOrderInfo and onRefreshBegin test
        // for that value.
        productId = getIntent().getIntExtra(EXTRA_PRODUCT_ID, 0);
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        selectedStages = getIntent().getIntegerArrayListExtra("stag");
        stageId = getIntent().getIntExtra("stagId", -1);
        // Defaults to 0, which matches neither mode, so checks for 19 or 20 both fail for an
        // intent without this extra.
        postMode = getIntent().getIntExtra("OrderPostMode", 0);
    }

    public final void setupPullToRefresh() {
        //refresh
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // Tests mNestedScroll instead of the passed content view, so a pull only refreshes
                // while the scroll view is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, mNestedScroll, view1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // The order number wins over the product id; with neither, the spinner is stopped
                // at once because no callback would ever stop it.
                if (!TextUtils.isEmpty(orderId)) {
                    presenter.loadOrderByNumber(orderId);
                } else if (productId != 0) {
                    presenter.loadOrderById(productId);
                } else {
                    mPtrClassicFrameLayout.refreshComplete();
                }
            }
        });
        // This automatic refresh is the screen's first load; it runs the same onRefreshBegin path
        // as a manual pull.
        mPtrClassicFrameLayout.postDelayed(() -> {
            if (mPtrClassicFrameLayout != null) {
                mPtrClassicFrameLayout.autoRefresh();
            }
        }, 100);
    }

    public final void initListener() {
        ivLeft.setOnClickListener(v -> finish());

        // Two dialogs in a row: a confirmation, then a reason picker whose chosen text goes to
        // cancelOrder; nothing is sent without an order number.
        tvRight.setOnClickListener(view -> {
            ShowDialogUtils.showOrderCancelDialog(getContext(), tvRight, () -> {
                ShowDialogUtils.showOrderCancelReasonDialog(getContext(), s -> {
                    if (!TextUtils.isEmpty(orderId)) {
                        showLoading("正在为您取消订单");
                        presenter.cancelOrder(orderId, s);
                    }
                });
            });
        });
        mOrderNumCopy.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(orderId)) {
                CopyStringUtils.CopyString(getContext(), orderId);
                showToast("已为您复制到粘贴板");
            }
        });

        // As with the other buttons, the action runs only when DoubleClickUtils.isFastClick()
        // returns true; the answer arrives in showBackFlowInfo.
        mAddWechat.setOnClickListener(view -> {
            if (DoubleClickUtils.isFastClick())
                presenter.loadBackFlow(productId);
        });
        mLookPay.setOnClickListener(view -> {
            if (DoubleClickUtils.isFastClick()) {
                Bundle bundle = new Bundle();
                bundle.putInt("index", 2);
                openActivity(MyOrderActivity.class, bundle);
            }
        });
        // Payment takes one of three paths: installments by id, a single web payment URL, or
        // creating an order when none exists.
        mPayNow.setOnClickListener(view -> {
            if (DoubleClickUtils.isFastClick()) {
                if (!TextUtils.isEmpty(orderId)) {
                    // With no order data yet, a tap only reloads the order and the user must press
                    // again to pay.
                    if (orderInfo == null || orderInfo.getData() == null) {
                        presenter.loadOrderByNumber(orderId);
                        return;
                    }
                    // Selected adapter positions count the header row, so 1 is subtracted to get
                    // the item; for example positions [1, 3] map to items 0 and 2 and their ids
                    // are sent, and nothing is sent with no selection.
                    if (ArrayListUtil.isNotEmpty(orderInfo.getData().getPayInstallments())) {
                        List<Integer> pos = new ArrayList<>();
                        for (int i = 0; i < stagingAdapter.getSelectedPositions().size(); i++) {
                            pos.add(stagingAdapter.getItem(stagingAdapter.getSelectedPositions().get(i) - 1).getId());
                        }
                        if (ArrayListUtil.isNotEmpty(pos))
                            presenter.payInstallments(orderId, ProjectTypeUtil.getProjectType(), productId, pos);
                    } else {
                        //网页支付
                        if (!TextUtils.isEmpty(orderInfo.getData().getPayUrl())) {
                            openUrl(orderInfo.getData().getPayUrl());
                        }
                    }
                } else {
                    // No order number yet: the presenter creates an order, and showGenerateOrder
                    // receives the result.
                    presenter.loadOrderPage(productId, ProjectTypeUtil.getProjectType());
                }
            }
        });
    }

    /**
     * Any exception from starting the viewer, such as no app able to handle the URL, is printed
     * and otherwise ignored.
     */
    public final void openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the prices of the selected installments and caps the sum at the order total. Each
     * selected price and the order money are parsed with Double.parseDouble, so they must be
     * numeric strings, and orderInfo must already be set.
     */
    public final double getSelectedPrice() {
        double price = 0;
        if (stagingAdapter == null || stagingAdapter.getData() == null)
            return price;
        for (int i = 0; i < stagingAdapter.getSelectedPositions().size(); i++) {
            // selected positions count the header row, items do not
            int pos = stagingAdapter.getSelectedPositions().get(i) - 1;
            String p = stagingAdapter.getItem(pos).getPrice();
            price += Double.parseDouble(p);
        }
        // Example: two selected items priced "300" each with money "500" give min(600, 500) = 500.
        return Math.min(price, Double.parseDouble(orderInfo.getData().getMoney()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public OrderInfoPresenter createPresenter() {
        return new OrderInfoPresenter(this);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Message 22 is the countdown tick. It reschedules itself every 60 s and stops on its own
        // once the deadline has passed, the order is no longer unpaid or no order data is present.
        if (msg.what == 22) {
            if (orderInfo != null && orderInfo.getData() != null && orderInfo.getData().getStatus() == 0 && System.currentTimeMillis() < orderInfo.getData().getEndTime()) {
                if (mStatusDesc != null) {
                    mStatusDesc.setText(String.format(getResources().getString(R.string.my_order_wait_pay_time), remainingPayTime()));
                }
                handler.sendEmptyMessageDelayed(22, 60000);
            }
        }
    }

    /**
     * Time left to pay as "23小时59分钟", counted from the deadline whatever the time zone. Hours
     * are not wrapped at a day.
     */
    private String remainingPayTime() {
        // Clamped at 0 so an overdue order shows "00小时00分钟". Example: 90,061,000 ms left gives 25
        // hours and 1501 % 60 = 1 minute, "25小时01分钟".
        long time = Math.max(0, orderInfo.getData().getEndTime() - System.currentTimeMillis());
        return String.format(Locale.CHINA, "%02d小时%02d分钟", time / 3600000, time / 60000 % 60);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so the countdown does not run after the activity is destroyed.
        if (handler != null && handler.hasMessages(22)) {
            handler.removeMessages(22);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only after a real pause, for example on returning from the browser opened by
        // openUrl, so the first resume does not load alongside the automatic refresh.
        if (!TextUtils.isEmpty(orderId) && paused) {
            presenter.loadOrderByNumber(orderId);
            paused = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * Any presenter result reported here triggers a full reload of the order by number; without an
     * order number nothing happens.
     */
    @Override
    public void showResult(BaseData base) {
        if (!TextUtils.isEmpty(orderId)) {
            showLoading("Loading.....");
            presenter.loadOrderByNumber(orderId);
        }
    }

    @Override
    public void showOrderInfo(OrderInfoBean packageBean) {
        // The spinner is stopped before the null check so an empty answer still ends the refresh.
        mPtrClassicFrameLayout.refreshComplete();
        if (packageBean == null || packageBean.getData() == null)
            return;
        // Stored before the update calls below, because they read orderInfo directly.
        orderInfo = packageBean;
        updateOrderStatusView(packageBean.getData().getStatus());
        updateBottomBar(packageBean.getData().getStatus());
        updateRightButton(packageBean.getData().getStatus());
        updateTimeInfo(packageBean.getData().getStatus());
        // In order mode the product id is unknown until now; once it is set from the commodity id,
        // later reloads skip this extra product request.
        if (productId == 0) {
            productId = packageBean.getData().getCommodityId();
            presenter.loadOrderById(productId);
        }
        // An installment order shows the selectable list and its price comes from the selection; a
        // plain order shows the full order money.
        if (ArrayListUtil.isNotEmpty(packageBean.getData().getPayInstallments())) {
            rlStaging.setVisibility(View.VISIBLE);
            tvTitle.setText(packageBean.getData().getStatus() == 0 ? getResources().getString(R.string.my_order_next_pay) : getResources().getString(R.string.my_order_info));
            setupStagingList(packageBean.getData().getPayInstallments());
        } else {
            mStagingInfo.setVisibility(View.GONE);
            rlStaging.setVisibility(View.GONE);
            tvTitle.setText(packageBean.getData().getStatus() == 0 ? getResources().getString(R.string.my_order_no_pay_1) : getResources().getString(R.string.my_order_info));
            mPrice.setText(String.format("￥%s", packageBean.getData().getMoney()));
        }
        // Remove any pending tick before starting, so only one countdown loop runs. The immediate
        // tick starts the countdown of the text set by updateOrderStatusView.
        if (packageBean.getData().getStatus() == 0 && handler != null) {
            if (handler.hasMessages(22)) {
                handler.removeMessages(22);
            }
            handler.sendEmptyMessage(22);
        }
    }

    @Override
    public void showProductInfo(ProductInfoBean productInfoBean) {
        mPtrClassicFrameLayout.refreshComplete();
        if (productInfoBean != null && productInfoBean.getData() != null) {
            ImageLoader.getInstance().loadCenterCropRounded(mCover, productInfoBean.getData().getImg(), DensityUtil.dip2px(getContext(), 5.0F));
            mOrderType.setText(productInfoBean.getData().getProName());
            mOrderPrice.setText(String.format("￥%s", productInfoBean.getData().getPrice()));
            mOrderTag.setText(productInfoBean.getData().getCommodityDesc());
            mOrderTitle.setText(productInfoBean.getData().getCommodityName());
            // Only in product mode does the product price become the price to pay; in order mode
            // showOrderInfo has already set mPrice.
            if (postMode == 20)
                mPrice.setText(String.format("￥%s", productInfoBean.getData().getPrice()));
            mTips.setText(productInfoBean.getData().getMustKnow());
        }
        // Without an order, status -1 hides the banner and time block and shows the pay bar, so
        // the user can create the order.
        if (TextUtils.isEmpty(orderId)) {
            updateBottomBar(-1);
            updateOrderStatusView(-1);
            rlOrderTime.setVisibility(View.GONE);
            rlStaging.setVisibility(View.GONE);
        }
    }

    @Override
    public void showGenerateOrder(GenerateOrderBean generateOrderBean) {
        if (generateOrderBean == null || generateOrderBean.getData() == null)
            return;
        if (!TextUtils.isEmpty(generateOrderBean.getData().getPayUrl()) && postMode == 19) {
            openUrl(generateOrderBean.getData().getPayUrl());
        }
        // In product mode the new order number is adopted, so later refreshes, copying, cancelling
        // and paying all use the order-number paths.
        if (TextUtils.isEmpty(orderId) && generateOrderBean.getData().getOrder() != null && !TextUtils.isEmpty(generateOrderBean.getData().getOrder().getOrderNo())) {
            orderId = generateOrderBean.getData().getOrder().getOrderNo();
            presenter.loadOrderByNumber(generateOrderBean.getData().getOrder().getOrderNo());
        }

    }

    @Override
    public void showBackFlowInfo(BackFlowInfoBean backFlowBean) {
        ShowDialogUtils.showSaveWechatDialog(getContext(), backFlowBean.getData().getQrCode(), () -> {
            DownloadUtil.downloadPicture(backFlowBean.getData().getQrCode(), new DownloadListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(int currentLength) {

                }

                @Override
                public void onFinish(String localPath) {
                    if (!TextUtils.isEmpty(localPath)) {
                        DownloadUtil.updatePhotoMedia(localPath, getContext());
                        showToast("保存成功");
                    }
                }

                @Override
                public void onFail(String errorInfo) {
                    showToast("保存失败");
                }

                @Override
                public void onExist() {

                }
            }, false);
        });
    }

    /**
     * Status 1 also shows the pay time and mConnect; statuses 0, 2 and 3 show only the creation
     * time. For those four statuses orderInfo must be set, and any other value leaves the views
     * unchanged.
     */
    public final void updateTimeInfo(int status) {
        switch (status) {
            case -1:
                rlOrderTime.setVisibility(View.GONE);
                mConnect.setVisibility(View.GONE);
                break;
            case 0:
            case 2:
            case 3:
                rlOrderTime.setVisibility(View.VISIBLE);
                mConnect.setVisibility(View.GONE);
                mOrderCreateTime.setText(String.format("创建时间：%s", TimeUtil.longToString(orderInfo.getData().getCreateTime(), "yyyy-MM-dd HH:mm:ss")));
                mOrderNum.setText(String.format("订单编号：%s", orderId));
                mOrderPayTime.setVisibility(View.GONE);
                break;
            case 1:
                rlOrderTime.setVisibility(View.VISIBLE);
                mConnect.setVisibility(View.VISIBLE);
                mOrderCreateTime.setText(String.format("创建时间：%s", TimeUtil.longToString(orderInfo.getData().getCreateTime(), "yyyy-MM-dd HH:mm:ss")));
                mOrderPayTime.setText(String.format("支付时间：%s", TimeUtil.longToString(orderInfo.getData().getPayTime(), "yyyy-MM-dd HH:mm:ss")));
                mOrderNum.setText(String.format("订单编号：%s", orderId));
                mOrderPayTime.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Statuses -1 and 0 show the pay bar. Status 1 shows the pay-record button and hides
     * mBottomStatus only in order mode. Statuses 2 and 3 hide every bottom element.
     */
    public final void updateBottomBar(int status) {
        switch (status) {
            case -1:
            case 0:
                mBottomStatus.setVisibility(View.VISIBLE);
                mLookPay.setVisibility(View.GONE);
                rlBottom.setVisibility(View.VISIBLE);
                rlPayAdd.setVisibility(View.GONE);
                break;
            case 1:
                if (postMode == 19) {
                    mBottomStatus.setVisibility(View.GONE);
                } else {
                    mBottomStatus.setVisibility(View.VISIBLE);
                }
                mLookPay.setVisibility(View.VISIBLE);
                rlPayAdd.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
                mBottomStatus.setVisibility(View.GONE);
                rlPayAdd.setVisibility(View.GONE);
                mLookPay.setVisibility(View.GONE);
                rlBottom.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The cancel button appears only for status 0, and only while no installment has status 1.
     */
    public final void updateRightButton(int status) {
        switch (status) {
            case -1:
            case 1:
            case 2:
            case 3:
                tvRight.setVisibility(View.GONE);
                break;
            case 0:
                if (ArrayListUtil.isNotEmpty(orderInfo.getData().getPayInstallments())) {
                    for (OrderNormalBean.DataBean.OrderBean.PayInstallmentsBean payInstallmentsBean : orderInfo.getData().getPayInstallments()) {
                        if (payInstallmentsBean.getStatus() == 1) {
                            tvRight.setVisibility(View.GONE);
                            return;
                        }
                    }
                }
                tvRight.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Rebuilt with a new adapter on every showOrderInfo call, so the selection from before a
     * refresh is lost unless given again by the intent extras.
     */
    public final void setupStagingList(List<OrderNormalBean.DataBean.OrderBean.PayInstallmentsBean> list) {
        mStagingInfo.setVisibility(View.VISIBLE);
        mStagingInfo.setLayoutManager(new LinearLayoutManager(getContext()));
        stagingAdapter = new OrderStagingAdapter(list);
        mStagingInfo.setAdapter(stagingAdapter);
        // The header takes adapter position 0, which is why the selected positions are shifted
        // down by 1 wherever items are read.
        stagingAdapter.addHeaderView(createStagingHeaderView(list));
        if (ArrayListUtil.isNotEmpty(selectedStages)) {
            stagingAdapter.setSelectedPositions(selectedStages);
            selectedStages.clear();
        }
        // Selects the installment whose id equals stageId, then clears stageId so this happens
        // only on the first setup.
        if (stageId > 0) {
            int index = 0;
            for (OrderNormalBean.DataBean.OrderBean.PayInstallmentsBean itemList : list) {
                if (itemList.getId() == stageId) {
                    stagingAdapter.toggleSelection(index);
                    stageId = -1;
                    break;
                }
                index++;
            }
        }
        // Every toggle recomputes the capped total of the selection and shows it with two
        // decimals.
        stagingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            stagingAdapter.toggleSelection(position);
            mPrice.setText(String.format("￥%.2f", getSelectedPrice()));
        });
        // Shows the price of the preselection, or ￥0.00 when nothing is selected.
        mPrice.setText(String.format("￥%.2f", getSelectedPrice()));
    }

    public final void updateOrderStatusView(int status) {
        switch (status) {
            case -1:
                mOrderTop.setVisibility(View.GONE);
                break;
            case 0:
                if (ArrayListUtil.isNotEmpty(orderInfo.getData().getPayInstallments())) {
                    mOrderTop.setVisibility(View.VISIBLE);
                    mImageOrderStatus.setImageResource(R.drawable.dfk_icon_dengdai);
                    mOrderTop.setBackgroundColor(Color.parseColor("#fff6e9"));
                    mOrderStatus.setText(getResources().getString(R.string.my_order_wait_pay_stag));
                    mOrderStatus.setTextColor(Color.parseColor("#ff7e00"));
                    mStatusDesc.setTextColor(Color.parseColor("#ff7e00"));
                    // Stages are numbered from 1 in list order; the text names the first
                    // installment with status 0, so statuses [1, 0, 0] give stage 2. If none has
                    // status 0, the description keeps its previous text.
                    int stage = 1;
                    for (OrderNormalBean.DataBean.OrderBean.PayInstallmentsBean payInstallmentsBean : orderInfo.getData().getPayInstallments()) {
                        if (payInstallmentsBean.getStatus() == 0) {
                            mStatusDesc.setText(String.format("第%d阶段课程最后付款时间%s", stage, payInstallmentsBean.getDueDate()));
                            break;
                        }
                        stage++;
                    }
                } else {
                    mOrderTop.setVisibility(View.VISIBLE);
                    mImageOrderStatus.setImageResource(R.drawable.dfk_icon_dengdai);
                    mOrderTop.setBackgroundColor(Color.parseColor("#fff6e9"));
                    mOrderStatus.setText(getResources().getString(R.string.my_order_wait_pay));
                    mOrderStatus.setTextColor(Color.parseColor("#ff7e00"));
                    mStatusDesc.setTextColor(Color.parseColor("#ff7e00"));
                    // Sets the first countdown text at once; the message 22 ticks from
                    // showOrderInfo keep it current.
                    mStatusDesc.setText(String.format(getResources().getString(R.string.my_order_wait_pay_time), remainingPayTime()));
                }
                break;
            case 2:
            case 3:
                mOrderTop.setVisibility(View.VISIBLE);
                mImageOrderStatus.setImageResource(R.drawable.ygb_icon_guanbi);
                mOrderTop.setBackgroundColor(Color.parseColor("#fff6e9"));
                mOrderStatus.setText(getResources().getString(R.string.my_order_pay_close));
                mOrderStatus.setTextColor(Color.parseColor("#ed373c"));
                mStatusDesc.setTextColor(Color.parseColor("#ed373c"));
                mStatusDesc.setText(getResources().getString(R.string.my_order_pay_cancel));
                break;
            case 1:
                mOrderTop.setVisibility(View.VISIBLE);
                mImageOrderStatus.setImageResource(R.drawable.gmcg_icon_zfcg);
                mOrderTop.setBackgroundColor(Color.parseColor("#dbf2d6"));
                mOrderStatus.setText(getResources().getString(R.string.my_order_pay_success));
                mOrderStatus.setTextColor(Color.parseColor("#09bb07"));
                mStatusDesc.setTextColor(Color.parseColor("#09bb07"));
                mStatusDesc.setText(getResources().getString(R.string.my_order_pay_tips1));
                break;
        }
    }

    /**
     * The header compares the order total with the sum of installments that have status 1; prices
     * that fail to parse are left out of the sum.
     */
    public final View createStagingHeaderView(List<OrderNormalBean.DataBean.OrderBean.PayInstallmentsBean> list) {
        View headView = View.inflate(getContext(), R.layout.head_staging_list, null);
        TextView textView = headView.findViewById(R.id.mHeadTitle);
        double price = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getStatus() == 1) {
                try {
                    price += Double.parseDouble(list.get(i).getPrice());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Example: money "1200" with paid prices "300" and "300" gives "完整版需￥1200 (已付款￥600.00)",
        // and both amounts are then colored red.
        String str = String.format("完整版需￥%s (已付款￥%.2f)", orderInfo.getData().getMoney(), price);
        CustomSpannableString span = new CustomSpannableString(str);
        textView.setText(SpannableUtil.changeTextColor(Color.parseColor("#dd2925"), span, String.format("￥%s", orderInfo.getData().getMoney()), String.format("￥%.2f", price)));
        return headView;
    }

    /**
     * Errors only raise a toast; a refresh that fails here is not stopped by this method.
     */
    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

}
