/*
 * Robolectric test of the privilege center for a user logged in through MySupport.in, who is
 * logged out again in tearDown. The test checks that the privilege list request is sent and shown.
 * It then drives the activation dialog: an empty code is refused on the device with a toast, and a
 * code the backend rejects shows its message while the user stays a non-member on both the client
 * and the server.
 */
package com.evbenor.client.ui.vip;

import android.widget.EditText;

import com.client.ytkorean.library_base.constants.Constants;
import com.evbenor.client.AppTestSupport;
import com.evbenor.client.R;
import com.evbenor.client.ui.my.MySupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrivilegeCenterActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        BackendServer.reset();
        MySupport.in();
    }

    @After
    public void tearDown() {
        MySupport.out();
    }

    @Test
    public void privilegesShowAndEveryCodeIsRefused() throws Exception {
        PrivilegeCenterActivity screen = Robolectric.buildActivity(PrivilegeCenterActivity.class).setup().get();
        AppTestSupport.runLooper(1);
        assertTrue(AppTestSupport.received("api/members/privilege/getListInfo"));
        assertNotNull(AppTestSupport.findText("全部教程"));
        assertEquals("立即开通", screen.tvVipOpen.getText().toString());

        screen.tvVipOpen.performClick();
        screen.activateDialog.findViewById(R.id.tv_activate).performClick();
        // The empty check runs before any request, so updateCode must not appear in the log.
        assertEquals("激活码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(AppTestSupport.received("api/members/updateCode"));

        ((EditText) screen.activateDialog.findViewById(R.id.et_code)).setText("VIP30DAYS");
        screen.activateDialog.findViewById(R.id.tv_activate).performClick();
        AppTestSupport.runLooper(1);
        // The backend refuses this code, and the screen shows the server's message in tvResultMsg.
        assertEquals("兑换码无效", screen.tvResultMsg.getText().toString());
        assertEquals(0, Constants.User.vipStatus);
        // getUser is asked directly, so both the client field and the server record show no
        // membership.
        assertTrue(MySupport.call("api/user/getUser").contains("\"isMembers\":0"));
    }
}
