/*
 * Binds a WeChat code to a phone number in BindPhoneActivity. The activity is started with the
 * code in its "code" extra, the same way the login screen forwards an unbound WeChat code. An SMS
 * code is then requested and entered. Login must finish the screen, send the WeChat code as wxCode
 * to validationUserPhone, fetch the user and leave the app logged in.
 */
package com.evbenor.client.ui.login.bindphone;

import android.content.Intent;

import com.evbenor.client.AppTestSupport;
import com.evbenor.client.common.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import static com.evbenor.client.ui.login.LoginActivityTest.click;
import static com.evbenor.client.ui.login.LoginActivityTest.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    MyApplication app;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        BackendServer.reset();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        app.clearLoginState();
    }

    @After
    public void tearDown() {
        app.clearLoginState();
    }

    @Test
    public void bindsTheWechatCodeToThePhoneAndLogsIn() throws Exception {
        Intent intent = new Intent(app, BindPhoneActivity.class).putExtra("code", "wx-new-user");
        BindPhoneActivity a = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        a.etAccount.setText("13900003333");
        click(a.tvGetVerifyCode);
        // The countdown starts only after the sendSms reply, so lastSmsCode already holds the code
        // when it is read below.
        waitFor(() -> !a.tvGetVerifyCode.isEnabled());
        assertFalse(a.tvGetVerifyCode.isEnabled());
        a.etVerifyCode.setText(BackendServer.lastSmsCode("13900003333"));
        click(a.btnLogin);
        waitFor(a::isFinishing);
        assertTrue(BackendServer.lastBody("api/auth/validationUserPhone").contains("\"wxCode\":\"wx-new-user\""));
        assertTrue(AppTestSupport.received("api/user/getUser"));
        assertTrue(MyApplication.isLoggedIn());
        assertTrue(a.isFinishing());
    }
}
