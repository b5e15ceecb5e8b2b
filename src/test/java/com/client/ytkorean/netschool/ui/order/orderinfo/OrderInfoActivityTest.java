/*
 * Tests the order detail screen, opened through its static start methods. SchoolLogin.started
 * captures the intent each method builds, and open launches the activity with it and waits for
 * loading. The tests cover paying one instalment on the web pay page, and buying a product by id,
 * which creates an unpaid order with a countdown that can then be cancelled. They also cover
 * opening with an instalment already selected, and a paid order that shows the assistant's WeChat
 * instead of the pay button.
 */
package com.client.ytkorean.netschool.ui.order.orderinfo;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.SchoolLogin;
import com.evbenor.client.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderInfoActivityTest {

    @Before
    public void setUp() throws Exception {
        SchoolLogin.login();
    }

    @After
    public void tearDown() {
        SchoolLogin.logout();
    }

    /**
     * Two runs of the login support loop let the order or product request finish before fields are
     * read.
     */
    static OrderInfoActivity open(Intent intent) throws Exception {
        OrderInfoActivity a = Robolectric.buildActivity(OrderInfoActivity.class, intent).setup().get();
        SchoolLogin.run(2);
        return a;
    }

    /**
     * Measures and lays out the list at 1080x4000 so that the row at the given adapter position
     * has a view holder; a position outside the laid-out rows gives a NullPointerException.
     */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void instalmentIsPaidOnThePaymentPageAndOrderStaysUnpaid() throws Exception {
        OrderInfoActivity a = open(SchoolLogin.started(c -> OrderInfoActivity.startByOrderId(c, "NO20200101001")));
        assertEquals("剪辑系统班", a.mOrderTitle.getText().toString());
        assertEquals(2, a.stagingAdapter.getData().size());
        // The cancel action in the title bar stays hidden for this order.
        assertEquals(View.GONE, a.tvRight.getVisibility());

        // Adapter position 2 is clicked even though getData() holds two entries; after the click
        // the price shows the selected instalment's amount.
        row(a.mStagingInfo, 2).findViewById(R.id.item_all).performClick();
        assertEquals("￥600.00", a.mPrice.getText().toString());
        a.mPayNow.performClick();
        SchoolLogin.run(1);
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Paying opens the web pay page for the order with the chosen instalment id as ids=2.
        assertEquals(BackendServer.baseUrl() + "pay/NO20200101001?ids=2", page.getDataString());
        // Opening the pay page does not change the order; its status is still 0.
        assertTrue(SchoolLogin.get("api/projectCourse/getOrderByNumber?orderNo=NO20200101001&token=" + com.client.ytkorean.library_base.base.BaseApplication.token).contains("\"status\":0"));
    }

    @Test
    public void productBoughtByIdMakesUnpaidOrderWithDeadlineThatCanBeCancelled() throws Exception {
        OrderInfoActivity a = open(SchoolLogin.started(c -> OrderInfoActivity.startByProductId(c, 8102)));
        assertEquals("调色进阶班", a.mOrderTitle.getText().toString());
        assertEquals("￥999.00", a.mPrice.getText().toString());

        // The first pay click on a product creates the order; orderId is filled and the status
        // line starts counting down from just under 24 hours.
        a.mPayNow.performClick();
        SchoolLogin.run(2);
        assertNotNull(a.orderId);
        assertTrue(a.mStatusDesc.getText().toString().length() > 0);
        assertTrue(a.mStatusDesc.getText().toString(), a.mStatusDesc.getText().toString().matches("剩余支付时间：23小时5\\d分钟"));
        SchoolLogin.run(0.6);
        // The second pay click, on an order that now exists, opens the pay page for that order id.
        a.mPayNow.performClick();
        assertEquals(BackendServer.baseUrl() + "pay/" + a.orderId, shadowOf(a).getNextStartedActivity().getDataString());

        // Cancelling takes three dialogs: the title-bar popup, then a reason list where row 1 is
        // chosen, then the cancel button in the reasons dialog.
        a.tvRight.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.item_all).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        row((RecyclerView) reasons.findViewById(R.id.mReason), 1).findViewById(R.id.item_all).performClick();
        SchoolLogin.run(0.6);
        reasons.findViewById(R.id.mCancel).performClick();
        SchoolLogin.run(2);
        assertEquals(a.getString(R.string.my_order_pay_close), a.mOrderStatus.getText().toString());
        // Either check is accepted: the recorded body of the cancel request, or the request
        // arriving at the backend.
        assertTrue(BackendServer.lastBody("api/projectCourse/cancelOrder") != null
                || AppTestSupport.received("api/projectCourse/cancelOrder"));
    }

    @Test
    public void instalmentBannerOpensTheOrderWithItsInstalmentSelected() throws Exception {
        OrderInfoActivity a = open(SchoolLogin.started(c -> OrderInfoActivity.startByOrderIdAndStage(c, "NO20200101001", 2)));
        // The stage argument of 2 preselects that instalment, so the price shows its ￥600.00
        // instead of the order total.
        assertEquals("￥600.00", a.mPrice.getText().toString());
    }

    @Test
    public void paidOrderOffersTheAssistantsWechatInsteadOfPaying() throws Exception {
        OrderInfoActivity a = open(SchoolLogin.started(c -> OrderInfoActivity.startByOrderId(c, "NO20191201001")));
        assertEquals(a.getString(R.string.my_order_pay_success), a.mOrderStatus.getText().toString());
        assertFalse(a.mPayNow.isShown());
        assertTrue(a.mAddWechat.isShown());
        a.mAddWechat.performClick();
        SchoolLogin.run(1);
        // The WeChat button fetches the assistant's info from the backend.
        assertTrue(AppTestSupport.received("api/course/getSAssistantInfo"));
    }
}
