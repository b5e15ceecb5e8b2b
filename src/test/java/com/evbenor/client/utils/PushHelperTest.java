/*
 * Robolectric tests of Umeng push handling set up by MyApplication.initPush. setUp installs the
 * library's default handlers, stores the privacy flag, calls initPush and polls the looper until a
 * registration id appears. Messages are then fed straight to whichever handlers initPush left on
 * the PushAgent. The test registers on the default EventBus so that it can collect the red-point
 * events the message handler posts, and unregisters in tearDown.
 */
package com.evbenor.client.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.client.ytkorean.library_base.manager.ActivityStack;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.evbenor.client.AppTestSupport;
import com.evbenor.client.common.MyApplication;
import com.evbenor.client.event.AddRedPointEvent;
import com.evbenor.client.ui.init.InitActivity;
import com.evbenor.client.ui.web.WebViewActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushHelperTest {

    MyApplication app;
    PushAgent agent;
    /**
     * Filled by onRedPoint while the test is registered on the default bus.
     */
    final List<AddRedPointEvent> redPoints = new ArrayList<>();

    @Subscribe
    public void onRedPoint(AddRedPointEvent event) {
        redPoints.add(event);
    }

    @Before
    public void setUp() throws Exception {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        agent = PushAgent.getInstance(app);
        // Starting from the library's own handlers means the instanceof check below holds only if
        // initPush replaced them.
        agent.setMessageHandler(new UmengMessageHandler());
        agent.setNotificationClickHandler(new UmengNotificationClickHandler());
        EventBus.getDefault().register(this);
        SharedPreferenceUtil.putNotClear(app, "AGREE_PRIVACY", true);
        app.initPush();
        // Polls in 0.1 s slices, up to 50 times (5 s of looper time), then runs one more slice for
        // callbacks queued after registration.
        for (int i = 0; i < 50 && agent.getRegistrationId() == null; i++) {
            AppTestSupport.runLooper(0.1);
        }
        AppTestSupport.runLooper(0.1);
    }

    @After
    public void tearDown() {
        // The default bus is static, so unregistering keeps it from holding this test instance.
        EventBus.getDefault().unregister(this);
    }

    static UMessage message(String body) throws Exception {
        // The body text is inserted as raw JSON, not quoted, so callers pass an object literal.
        return new UMessage(new JSONObject("{\"body\":" + body + "}"));
    }

    @Test
    public void messageSetsBadgeAndShowsCustomNotification() throws Exception {
        // custom is itself a JSON string that holds badge 3, so the handler has to parse it a
        // second time.
        agent.getMessageHandler().handleMessage(app, message(
                "{\"title\":\"新课\",\"text\":\"今晚开课\",\"builder_id\":1,\"custom\":\"{\\\"badge\\\":3}\"}"));

        assertEquals(3, redPoints.get(0).count);
        // The newest broadcast must carry the same count as badge_count.
        Intent badge = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(3, badge.getIntExtra("badge_count", -1));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        // builder_id 1 is expected to produce a custom RemoteViews layout from the app's own
        // package.
        assertNotNull("custom layout for builder 1", shown.contentView);
        assertEquals(app.getPackageName(), shown.contentView.getPackage());
    }

    @Test
    public void tapOpensJumpUrlOrTheAppOrShowsCustomText() throws Exception {
        UmengNotificationClickHandler tap = agent.getNotificationClickHandler();
        // A jumpUrl inside umengActionDomain opens WebViewActivity with that URL as webUrl.
        tap.handleMessage(app, message("{\"custom\":\"{\\\"umengActionDomain\\\":{\\\"jumpUrl\\\":\\\"https://example.com/p\\\"}}\"}"));
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/p", web.getStringExtra("webUrl"));

        // With no activity on the stack, an empty custom tap must start the app from InitActivity.
        ActivityStack.getActivities().clear(); // no screen open
        tap.handleMessage(app, message("{\"custom\":\"\"}"));
        assertEquals(InitActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // With after_open set to go_custom, the custom text is shown as a toast rather than
        // opening a screen.
        tap.handleMessage(app, message("{\"after_open\":\"go_custom\",\"custom\":\"签到有礼\"}"));
        assertEquals("签到有礼", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registrationReportsTheDeviceToken() throws Exception {
        assertNotNull(agent.getRegistrationId());
        assertTrue(agent.getMessageHandler() instanceof com.evbenor.client.common.MyApplication.PushMessageHandler);
    }
}
