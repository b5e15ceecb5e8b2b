/*
 * Tests the order list screen for a user logged in through SchoolLogin. The first test opens the
 * list on a given tab and waits for loading. It then checks the selected page, the unpaid badge
 * and each tab's adapter size, and that a row opens the order detail with its order number. The
 * second test adds orders through the order API and checks that the list loads a second page once
 * its end has been laid out.
 */
package com.client.ytkorean.netschool.ui.order;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.SchoolLogin;
import com.client.ytkorean.netschool.ui.order.fragment.OrderAllFragment;
import com.client.ytkorean.netschool.ui.order.orderinfo.OrderInfoActivity;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    @Before
    public void setUp() throws Exception {
        // Every test needs a logged-in session, because the order requests carry
        // BaseApplication.token.
        SchoolLogin.login();
    }

    @After
    public void tearDown() {
        // Logging out after each test keeps the session from leaking into the next test class.
        SchoolLogin.logout();
    }

    @Test
    public void tabsListOrdersByStatusWithUnpaidBadgeAndOpenDetail() throws Exception {
        // The index extra picks the start page; 1 is the unpaid tab, and tab 1 is also where the
        // badge is checked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("index", 1);
        MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
        SchoolLogin.run(2);
        assertEquals(1, a.mViewPager.getCurrentItem());
        assertEquals(1, a.unreadCount);
        assertEquals("1", a.mTabView.getBadgeView(1).getText().toString());

        // Tab 0 lists all orders, which are the two seeded ones; tab 1 holds the single unpaid one
        // and tab 3 holds none.
        assertEquals(2, ((OrderAllFragment) a.fragments.get(0)).adapter.getData().size());
        assertEquals(0, ((OrderAllFragment) a.fragments.get(3)).adapter.getData().size());
        OrderAllFragment unpaid = (OrderAllFragment) a.fragments.get(1);
        assertEquals(1, unpaid.adapter.getData().size());

        RecyclerView rv = unpaid.mRecycleView;
        // RecyclerView creates view holders only after measure and layout, so without these calls
        // findViewHolderForAdapterPosition would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.item_all).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("NO20200101001", started.getStringExtra(OrderInfoActivity.EXTRA_ORDER_ID));
    }

    @Test
    public void nextPageOfOrdersIsAddedBelowTheFirst() throws Exception {
        // 29 cancelled orders beside the 2 seeded ones: the all tab gets a full first page of 30 and one more.
        String token = "&token=" + BaseApplication.token;
        // Each pass creates an order for product 8102, reads data.order.orderNo from the reply and
        // cancels that order; 29 passes plus 2 seeded orders make 31.
        for (int i = 0; i < 29; i++) {
            String no = JsonParser.parseString(SchoolLogin.get("api/projectCourse/createOrder?productId=8102&projectType=2" + token))
                    .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("order").get("orderNo").getAsString();
            SchoolLogin.get("api/projectCourse/cancelOrder?orderNo=" + no + token);
        }
        MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class)).setup().get();
        SchoolLogin.run(2);
        OrderAllFragment all = (OrderAllFragment) a.fragments.get(0);
        // The first request returns a full page of 30 of the 31 orders.
        assertEquals(30, all.adapter.getData().size());

        RecyclerView rv = all.mRecycleView;
        // Laying the list out 100000 px tall puts its last row in view, after which another two
        // runs add the remaining order, making 31.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 100000);
        SchoolLogin.run(2);
        assertEquals(31, all.adapter.getData().size());
    }
}
