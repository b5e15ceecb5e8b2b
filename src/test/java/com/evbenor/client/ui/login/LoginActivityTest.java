/*
 * Drives the login screen in Robolectric against a local backend, covering SMS login, the resend
 * countdown, code errors, WeChat login, bind mode, the debug server switch and the agreement
 * links. Each test starts the backend, resets it and clears the login state before and after, so
 * no test inherits a token from another. The static helpers click, waitFor, logIn and call are
 * shared by the other login tests. click and waitFor pump the main looper so that asynchronous
 * replies and debounced listeners take effect. logIn performs a real SMS login over HTTP so that a
 * screen can start already logged in.
 */
package com.evbenor.client.ui.login;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.os.Looper;
import android.view.View;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.user_welfare.ui.welfare.QuestionActivity;
import com.evbenor.client.AppTestSupport;
import com.evbenor.client.WeChatApp;
import com.evbenor.client.common.MyApplication;
import com.evbenor.client.net.HttpUrl;
import com.evbenor.client.ui.web.WebViewActivity;
import com.evbenor.client.ui.login.bindphone.BindPhoneActivity;

import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Application under test, cast to MyApplication wherever login state is cleared.
     */
    Application app;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        // Reset runs after the backend is started and before the test makes any request, so
        // lastBody, lastSmsCode and received are read against this test's traffic.
        BackendServer.reset();
        app = RuntimeEnvironment.getApplication();
        ((MyApplication) app).clearLoginState();
    }

    @After
    public void tearDown() {
        ((MyApplication) app).clearLoginState();
    }

    LoginActivity open() throws Exception {
        // setup() takes the activity through create, start and resume.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Work the activity posts while starting gets 0.3 s of looper time to finish before the
        // test touches its views.
        AppTestSupport.runLooper(0.3);
        return a;
    }

    /** Clicks, then lets the debounced click listeners (ButterKnife) accept the next click. */
    public static void click(View v) {
        v.performClick();
        // idle() runs only the tasks already due on the main looper and does not move the clock,
        // so it cannot end timers such as the resend countdown.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (a request has been answered), for at most 5 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 50 rounds of 0.1 s give the 5 s ceiling. When time runs out the loop simply returns, so
        // the caller's next assertion is what reports the timeout.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            AppTestSupport.runLooper(0.1);
        }
    }

    /** Logs the phone's user in through the backend's SMS login and keeps the token where the login screens do. */
    public static void logIn(String phone) throws Exception {
        // The SMS has to be requested first; lastSmsCode then returns the code the backend issued
        // for this phone, which the loginPhone call sends back.
        call("api/message/sendSms?phone=" + phone);
        String reply = call("api/auth/loginPhone?phone=" + phone + "&code=" + BackendServer.lastSmsCode(phone));
        // The token is read from data.token in the reply. A reply without data makes
        // getAsJsonObject return null, and the following get then throws.
        String token = new JsonParser().parse(reply).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        // Stored under the same "token" key that the tests later compare with
        // BaseApplication.token, and then the application's login state is refreshed.
        SharedPreferenceUtil.put(MyApplication.getInstance(), "token", token);
        MyApplication.getInstance().refreshLoginState();
    }

    static String call(String path) throws Exception {
        // The path is appended to baseUrl as is, so callers pass it without a leading slash.
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        // getInputStream throws for an error status, so a failed backend call fails the test here.
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // The "\A" delimiter makes next() return the whole reply as one token; an empty reply
            // makes next() throw.
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void smsLoginNeedsAgreementThenLogsInAndOpensWelfareForNewUser() throws Exception {
        LoginActivity a = open();
        // No area is picked, so the sendSms body must carry the default area code 86.
        a.etAccount.setText("13900001111");
        click(a.tvGetVerifyCode);
        // The button turns disabled only once the countdown starts, so this wait doubles as
        // waiting for the sendSms reply.
        waitFor(() -> !a.tvGetVerifyCode.isEnabled());
        assertTrue(BackendServer.lastBody("api/message/sendSms").contains("\"areaCode\":\"86\""));
        assertFalse(a.tvGetVerifyCode.isEnabled());
        assertTrue(a.tvGetVerifyCode.getText().toString().startsWith("再次发送("));

        a.etVerifyCode.setText(BackendServer.lastSmsCode("13900001111"));
        // With the agreement unticked, login is refused with a toast, and the assertion below
        // checks that loginPhone was never requested.
        a.cbPermiss.setChecked(false);
        click(a.btnLogin);
        assertEquals("请先阅读并且同意服务使用协议", ShadowToast.getTextOfLatestToast());
        assertFalse(AppTestSupport.received("api/auth/loginPhone"));

        a.cbPermiss.setChecked(true);
        click(a.btnLogin);
        // Success is detected by the activity finishing. The token is then the same in
        // BaseApplication and in preferences, the user and the Zoom token have been fetched, and a
        // new user is sent on to QuestionActivity.
        waitFor(a::isFinishing);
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
        waitFor(() -> !a.tvGetVerifyCode.isEnabled());
        // Worked timing: 30 s is still inside the 60 s countdown, so the button stays disabled.
        // Another 31 s brings the total to 61 s, past the end, so the button is enabled again and
        // shows its original label.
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
        // Pressing login with an empty code shows the prompt right away, with no waiting, because
        // no request is made.
        click(a.btnLogin);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(a.tvGetVerifyCode);
        waitFor(() -> !a.tvGetVerifyCode.isEnabled());
        // Picks a code that is sure to differ from the one issued: if the backend sent "000000",
        // the test types "111111", and otherwise it types "000000".
        a.etVerifyCode.setText("000000".equals(BackendServer.lastSmsCode("13900001111")) ? "111111" : "000000");
        click(a.btnLogin);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(MyApplication.isLoggedIn());
        assertFalse(a.isFinishing());
    }

    @Test
    public void wechatAnswerLogsInBoundUserUnboundCodeOpensBindPhoneFailureShowsMessage() throws Exception {
        // The switch is set before open() so that the WeChat button is shown. The finally block
        // sets it back to 0 because the field is static and would leak into later tests.
        Constants.AppConfig.wechatLoginSwitch = 1;
        try {
            WeChatApp.install(app);
            LoginActivity a = open();
            assertEquals(View.VISIBLE, a.llWechatLogin.getVisibility());
            a.cbPermiss.setChecked(false);
            click(a.llWechatLogin);
            assertEquals("请先阅读并且同意服务使用协议", ShadowToast.getTextOfLatestToast());
            a.cbPermiss.setChecked(true);
            click(a.llWechatLogin);
            // The started activity carries the SendAuth request as extras; rebuilding a Req from
            // them exposes the scope that was asked for.
            assertEquals("snsapi_userinfo", new SendAuth.Req(shadowOf(a).getNextStartedActivity().getExtras()).scope);
            // A cancelled WeChat answer ends in the failure toast without logging in.
            WeChatApp.answer(WeChatApp.auth(null, BaseResp.ErrCode.ERR_USER_CANCEL));
            assertEquals("登录失败", ShadowToast.getTextOfLatestToast());

            // The backend answers this code without a login, as the assertions below show. The
            // code is then forwarded to BindPhoneActivity in its "code" extra.
            WeChatApp.answer(WeChatApp.auth("wx-new-user", BaseResp.ErrCode.ERR_OK));
            waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
            assertTrue(AppTestSupport.received("api/auth/loginWxClient"));
            assertFalse(MyApplication.isLoggedIn());
            Intent bind = shadowOf(a).getNextStartedActivity();
            assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
            assertEquals("wx-new-user", bind.getStringExtra("code"));

            // This code logs in directly, and the screen finishes.
            WeChatApp.answer(WeChatApp.auth("wx-demo-code", BaseResp.ErrCode.ERR_OK));
            waitFor(a::isFinishing);
            assertTrue(MyApplication.isLoggedIn());
            assertTrue(a.isFinishing());
        } finally {
            Constants.AppConfig.wechatLoginSwitch = 0;
        }
    }

    @Test
    public void bindModeSendsTheTagAndLogsIn() throws Exception {
        LoginActivity caller = open();
        // Passing a tag puts a second LoginActivity into bind mode. It is built from the intent
        // the first one recorded, so it sees the same extras.
        LoginActivity.startLoginActivity(caller, "wx-tag", "wx-tag");
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals("绑定手机", a.tvTitle.getText().toString());
        assertEquals(View.GONE, a.llWechatLogin.getVisibility());
        a.etAccount.setText("13900004444");
        click(a.tvGetVerifyCode);
        waitFor(() -> !a.tvGetVerifyCode.isEnabled());
        a.etVerifyCode.setText(BackendServer.lastSmsCode("13900004444"));
        click(a.btnLogin);
        waitFor(a::isFinishing);
        // In bind mode the SMS login goes to validationUserPhone and carries the tag.
        assertTrue(BackendServer.lastBody("api/auth/validationUserPhone").contains("\"tag\":\"wx-tag\""));
        assertTrue(MyApplication.isLoggedIn());
    }

    @Test
    public void debugSwitchChoosesTheServer() throws Exception {
        // isDebug is set before open() so that the switch is shown. The finally block restores
        // both the flag and BASE_URL, because the toggle rewrites a static URL that later tests
        // rely on.
        BaseApplication.isDebug = true;
        String before = HttpUrl.BaseURL.BASE_URL;
        try {
            LoginActivity a = open();
            assertEquals(View.VISIBLE, a.swichDebug.getVisibility());
            assertTrue(a.swichDebug.isChecked());
            assertEquals("正式服", a.swichDebug.getText().toString());
            // The switch starts checked and labelled as the production server ("正式服"). One click
            // relabels it as the test server ("测试服") and points BASE_URL at the URL built from
            // testServer.
            a.swichDebug.performClick();
            assertEquals("测试服", a.swichDebug.getText().toString());
            assertEquals(HttpUrl.buildBaseUrl(BaseApplication.testServer), HttpUrl.BaseURL.BASE_URL);
        } finally {
            BaseApplication.isDebug = false;
            HttpUrl.BaseURL.BASE_URL = before;
        }
    }

    @Test
    public void agreementOpensOnlineAndPrivacyOfflineFromAssets() throws Exception {
        LoginActivity a = open();
        // A plain click on the view opens the user agreement as an online page in WebViewActivity.
        click(a.tvUserRule);
        Intent agreement = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("https://portal.example/appPage/userAgreement.html", agreement.getStringExtra(WebViewActivity.EXTRA_URL));

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the privacy link falls back to the page bundled in assets.
        shadowOf(cm).setActiveNetworkInfo(null);
        Spanned rule = (Spanned) a.tvUserRule.getText();
        int at = rule.toString().indexOf("隐私政策");
        // Looks up the clickable span over the first character of "隐私政策" and fires it directly, as
        // a tap on that word would.
        rule.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(a.tvUserRule);
        Intent privacy = shadowOf(a).getNextStartedActivity();
        // WebViewActivity is built from the recorded intent, so the test can see which URL it
        // actually loaded and what title it set.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
        String page = "file:///android_asset/示例应用用户隐私声明.html";
        assertEquals(page, web.webView.getUrl());
        assertTrue(web.tvTitle.getText().toString().endsWith("隐私政策"));
    }
}
