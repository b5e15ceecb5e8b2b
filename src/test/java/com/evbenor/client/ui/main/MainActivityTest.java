/*
 * Exercises MainActivity against the local backend. Covered are the tabs and double-back exit, the
 * first-back report, the home pop-up ad, the launch-ad prefetch when logged in, and channel lookup
 * from the clipboard or from a device sign. Also covered are a WeChat template reply and user
 * events posted on EventBus. setUp stores the privacy agreement with putNotClear before any
 * activity starts, and tearDown blanks the static token that the logged-in test sets. start()
 * builds and resumes the activity and gives its startup requests 0.5 s; request() finds what the
 * activity asked the backend for, by path.
 */
package com.evbenor.client.ui.main;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.event.FirstBackEvent;
import com.client.ytkorean.library_base.event.UserCustomEvent;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.evbenor.client.AppTestSupport;
import com.evbenor.client.R;
import com.evbenor.client.WeChatApp;
import com.evbenor.client.ui.home.HomeFragment;
import com.evbenor.client.ui.init.InitActivityTest;
import com.evbenor.client.ui.my.MyFragment;
import com.evbenor.client.ui.shortvideo.ShotVideoDetailFragment;
import com.evbenor.client.ui.tutorial.TutorialFragment;
import com.evbenor.client.ui.web.WebViewActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    Application app;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        BackendServer.reset();
        app = RuntimeEnvironment.getApplication();
        // Stored before any test starts MainActivity.
        SharedPreferenceUtil.putNotClear(app, "AGREE_PRIVACY", true);
    }

    @After
    public void tearDown() {
        // The token is static, and the logged-in test sets it, so it is emptied after every test.
        BaseApplication.token = "";
    }

    ActivityController<MainActivity> start() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.runLooper(0.5);
        return main;
    }

    /** The latest request to the path with its query, or null. */
    static String request(String path) {
        List<String> all = BackendServer.requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            // The second space-separated field of each record is the path with its query. For
            // example, a field "api/homePage/queryAd?type=7" matches the path
            // "api/homePage/queryAd" and is returned whole. Scanning from the end yields the
            // latest match, and a record without a space would throw.
            if (all.get(i).split(" ")[1].startsWith(path)) {
                return all.get(i).split(" ")[1];
            }
        }
        return null;
    }

    @Test
    public void fourTabsAndSecondBackWithinTwoSecondsExits() throws Exception {
        MainActivity main = start().get();
        // Four pages in this order: home, short video, tutorial and "我的".
        assertEquals(4, main.mViewPager.getAdapter().getCount());
        assertEquals("我的", main.mTableLayout.getTitleView(3).getText().toString());
        assertTrue(main.fragments.get(0) instanceof HomeFragment);
        assertTrue(main.fragments.get(1) instanceof ShotVideoDetailFragment);
        assertTrue(main.fragments.get(2) instanceof TutorialFragment);
        assertTrue(main.fragments.get(3) instanceof MyFragment);
        ((View) main.mTableLayout.getTitleView(1).getParent()).performClick();
        AppTestSupport.runLooper(0.3);
        assertEquals(1, main.getCurrentPageIndex());
        // The line is hidden on tab 1 and shown again on tab 3.
        assertEquals(View.GONE, main.mLine.getVisibility());
        ((View) main.mTableLayout.getTitleView(3).getParent()).performClick();
        AppTestSupport.runLooper(0.3);
        assertEquals(View.VISIBLE, main.mLine.getVisibility());

        // The clock does not move between the two presses, so the second one lands inside the
        // two-second window and finishes the activity.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void firstBackReportsTheMainScreenOnce() throws Exception {
        // The counter starts at 1. After the FirstBackEvent, the report is sent with type 1 and
        // the counter is moved to 2.
        SharedPreferenceUtil.putNotClear(app, "SaveUserOpen", 1);
        start();
        EventBus.getDefault().post(new FirstBackEvent());
        AppTestSupport.runLooper(0.5);
        assertEquals("{\"type\":1}", BackendServer.lastBody("api/appActivation/saveActivationRefluxTime"));
        assertEquals(2, SharedPreferenceUtil.getNotClear(app, "SaveUserOpen", 0));
    }

    @Test
    public void homePopupTapOpensItsPageAndReportsIt() throws Exception {
        MainActivity main = start().get();
        List<View> windows = AppTestSupport.windows();
        // The pop-up sits in the most recently added window. findViewById returns null if it was
        // never shown, which the next assertion catches.
        View popup = windows.get(windows.size() - 1).findViewById(R.id.iv_ad);
        assertNotNull("pop-up ad shown", popup);
        // Showing the ad records a non-zero AD_HOME_TIME.
        assertNotEquals(0L, SharedPreferenceUtil.get(app, "AD_HOME_TIME", 0L));
        popup.performClick();
        AppTestSupport.runLooper(0.5);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals("https://h5.example/activity/window", web.getStringExtra(WebViewActivity.EXTRA_URL));
        assertTrue(BackendServer.lastBody("api/userEvent/save").contains("extend=window1"));
        // Tapping the ad opens its page, reports "window1" and removes the pop-up from its window.
        assertFalse(popup.isAttachedToWindow());
    }

    @Test
    public void loggedInMainPrefetchesTheLaunchAd() throws Exception {
        // The login happens before start() so that MainActivity starts logged in.
        InitActivityTest.logIn(app, "13800000000");
        JsonObject ad = InitActivityTest.seed().getAsJsonArray("ads").get(0).getAsJsonObject();
        // The first seeded ad is given an image served by the backend with 3 bytes.
        ad.addProperty("imagePath", InitActivityTest.serveFile("files/img/launch_ad.jpg", new byte[]{1, 2, 3}));
        start();
        AppTestSupport.runLooper(1);
        assertEquals("api/homePage/queryAd?type=7", request("api/homePage/queryAd"));
        String stored = (String) SharedPreferenceUtil.get(app, "Init_Ad_Data", "");
        String path = new JsonParser().parse(stored).getAsJsonObject().getAsJsonObject("data").get("imagePath").getAsString();
        // The stored ad's imagePath now points to a local file named Init_Ad.jpg. A length of 3
        // shows that all 3 served bytes were saved.
        assertTrue(path.endsWith("Init_Ad.jpg"));
        assertEquals(3, new File(path).length());
    }

    @Test
    public void clipboardChannelIsSavedAndStopsTheCheck() throws Exception {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
                ClipData.newPlainText("", "alpaca_start={\"channelId\":\"c9\",\"sellId\":\"s9\"}"));
        // The clipboard is read once the window has focus, which a device gives it after resume.
        start().windowFocusChanged(true);
        AppTestSupport.runLooper(1.5);
        assertEquals("api/webApp/saveByUuid?channelId=c9&sellId=s9", request("api/webApp/saveByUuid"));
        assertEquals(true, SharedPreferenceUtil.getNotClear(app, "savaH5ByUUID", false));
    }

    @Test
    public void clipboardPrefixWithoutChannelIsSkippedAndReadAgainOnResume() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The prefix alone carries no channel, so nothing is saved and the flag stays false.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "alpaca_start="));
        ActivityController<MainActivity> main = start();
        main.windowFocusChanged(true);
        AppTestSupport.runLooper(1.5);
        assertEquals(null, request("api/webApp/saveByUuid"));
        assertEquals(false, SharedPreferenceUtil.getNotClear(app, "savaH5ByUUID", false));

        clipboard.setPrimaryClip(ClipData.newPlainText("", "alpaca_start={\"channelId\":\"c9\",\"sellId\":\"s9\"}"));
        // The pause and resume make the screen read the clipboard again, and this time the channel
        // is saved.
        main.pause().resume();
        AppTestSupport.runLooper(1.5);
        assertEquals("api/webApp/saveByUuid?channelId=c9&sellId=s9", request("api/webApp/saveByUuid"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void withoutClipboardTheDeviceStringFindsTheChannel() throws Exception {
        ActivityController<MainActivity> main = start().windowFocusChanged(true);
        AppTestSupport.runLooper(1.5);
        // With no clipboard, the screen asks getInfo with a sign. Everything after "sign=" in that
        // query is taken as the sign.
        String sign = request("api/webApp/getInfo").split("sign=")[1];
        assertEquals(null, request("api/webApp/saveByUuid"));
        assertEquals(false, SharedPreferenceUtil.getNotClear(app, "savaH5ByUUID", false));

        JsonObject channel = new JsonObject();
        channel.addProperty("channelId", "c7");
        channel.addProperty("sellId", "s7");
        // BackendServer's static state is reached by reflection, and the sign is mapped to channel
        // c7/s7. The lookup made on the next resume then finds a channel and saves it.
        Object state = InitActivityTest.field(null, BackendServer.class, "state");
        ((Map<String, JsonObject>) InitActivityTest.field(state, null, "channels")).put(sign, channel);
        main.pause().resume();
        AppTestSupport.runLooper(1.5);
        assertEquals("api/webApp/saveByUuid?channelId=c7&sellId=s7", request("api/webApp/saveByUuid"));
        assertEquals(true, SharedPreferenceUtil.getNotClear(app, "savaH5ByUUID", false));
    }

    @Test
    public void wechatTemplateAnswerIsPostedAndShown() throws Exception {
        start();
        // A WeChat subscription answer is posted to api/wx/template with its openId and
        // templateId, and "success" is shown.
        WeChatApp.answer(WeChatApp.subscribed("wx_openid_demo", "tpl_1", 1000));
        AppTestSupport.runLooper(0.5);
        String body = BackendServer.lastBody("api/wx/template");
        assertTrue(body, body.contains("\"openId\":\"wx_openid_demo\"") && body.contains("\"templateId\":\"tpl_1\""));
        assertEquals("success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userEventReachesTheServer() throws Exception {
        start();
        // A UserCustomEvent on the default bus reaches userEvent/save as the form body
        // event=banner&extend=b1.
        EventBus.getDefault().post(new UserCustomEvent("banner", "b1"));
        AppTestSupport.runLooper(0.5);
        assertEquals("event=banner&extend=b1", BackendServer.lastBody("api/userEvent/save"));
    }
}
