package com.evbenor.client.ui.login;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.user_welfare.ui.welfare.QuestionActivity;
import com.evbenor.client.AppTestSupport;
import com.evbenor.client.common.MyApplication;
import com.evbenor.client.event.WxLoginEvent;
import com.evbenor.client.ui.login.bindphone.BindPhoneActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    Application app;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        BackendServer.reset();
        app = RuntimeEnvironment.getApplication();
        ((MyApplication) app).clearLoginState();
    }

    @After
    public void tearDown() {
        ((MyApplication) app).clearLoginState();
    }

    LoginActivity open() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.runLooper(0.3);
        return a;
    }

    /** Clicks, then lets the debounced click listeners (ButterKnife) accept the next click. */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void smsLoginNeedsAgreementThenLogsInAndOpensWelfareForNewUser() throws Exception {
        LoginActivity a = open();
        a.etAccount.setText("13900001111");
        click(a.tvGetVerifyCode);
        AppTestSupport.runLooper(0.5);
        assertTrue(BackendServer.lastBody("api/message/sendSms").contains("\"areaCode\":\"86\""));
        assertFalse(a.tvGetVerifyCode.isEnabled());
        assertTrue(a.tvGetVerifyCode.getText().toString().startsWith("再次发送("));

        a.etVerifyCode.setText(BackendServer.lastSmsCode("13900001111"));
        a.cbPermiss.setChecked(false);
        click(a.btnLogin);
        assertEquals("请先阅读并且同意服务使用协议", ShadowToast.getTextOfLatestToast());
        assertFalse(AppTestSupport.received("api/auth/loginPhone"));

        a.cbPermiss.setChecked(true);
        click(a.btnLogin);
        AppTestSupport.runLooper(1);
        assertTrue(MyApplication.isLoggedIn());
        assertEquals(BaseApplication.token, SharedPreferenceUtil.get(app, "token", ""));
        assertTrue(AppTestSupport.received("api/user/getUser"));
        assertTrue(AppTestSupport.received("api/auth/getZoomToken"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void resendIsBlockedForSixtySeconds() throws Exception {
        LoginActivity a = open();
        a.etAccount.setText("13900001111");
        click(a.tvGetVerifyCode);
        AppTestSupport.runLooper(0.5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(a.tvGetVerifyCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(a.tvGetVerifyCode.isEnabled());
        assertEquals("获取验证码", a.tvGetVerifyCode.getText().toString());
    }

    @Test
    public void emptyOrWrongCodeShowsTheMessageAndStaysLoggedOut() throws Exception {
        LoginActivity a = open();
        a.cbPermiss.setChecked(true);
        a.etAccount.setText("13900001111");
        click(a.btnLogin);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(a.tvGetVerifyCode);
        AppTestSupport.runLooper(0.5);
        a.etVerifyCode.setText("000000".equals(BackendServer.lastSmsCode("13900001111")) ? "111111" : "000000");
        click(a.btnLogin);
        AppTestSupport.runLooper(0.5);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(MyApplication.isLoggedIn());
        assertFalse(a.isFinishing());
    }

    @Test
    public void wechatCodeLogsInBoundUserAndUnboundCodeOpensBindPhone() throws Exception {
        Constants.AppConfig.wechatLoginSwitch = 1;
        try {
            LoginActivity a = open();
            assertEquals(View.VISIBLE, a.llWechatLogin.getVisibility());
            a.cbPermiss.setChecked(false);
            click(a.llWechatLogin);
            assertEquals("请先阅读并且同意服务使用协议", ShadowToast.getTextOfLatestToast());
            a.cbPermiss.setChecked(true);
            click(a.llWechatLogin);

            // What the WeChat entry screen posts when WeChat hands back an auth code.
            EventBus.getDefault().post(new WxLoginEvent("wx-new-user", true));
            AppTestSupport.runLooper(0.5);
            assertTrue(AppTestSupport.received("api/auth/loginWxClient"));
            assertFalse(MyApplication.isLoggedIn());
            Intent bind = shadowOf(a).getNextStartedActivity();
            assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
            assertEquals("wx-new-user", bind.getStringExtra("code"));

            EventBus.getDefault().post(new WxLoginEvent("wx-demo-code", true));
            AppTestSupport.runLooper(1);
            assertTrue(MyApplication.isLoggedIn());
            assertTrue(a.isFinishing());
        } finally {
            Constants.AppConfig.wechatLoginSwitch = 0;
        }
    }
}
