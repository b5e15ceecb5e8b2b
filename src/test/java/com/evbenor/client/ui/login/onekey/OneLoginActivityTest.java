/*
 * Tests one-tap login through OneLoginActivity and its fallback to SMS login. A subscriber is
 * registered on the default EventBus in setUp and unregistered in tearDown. It records
 * LoginSuccessEvent and getWindowEvent in one list, in arrival order, so a test can check both the
 * payload and the order. The first test reaches the one-tap screen through checkLogin and expects
 * it to log in the backend's seeded user. The second spends the pre-fetched number before the
 * screen asks for a token and expects a switch to LoginActivity.
 */
package com.evbenor.client.ui.login.onekey;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.client.ytkorean.library_base.event.getWindowEvent;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.evbenor.client.AppTestSupport;
import com.evbenor.client.common.MyApplication;
import com.evbenor.client.event.LoginSuccessEvent;
import com.evbenor.client.ui.login.LoginActivity;
import com.geetest.onelogin.OneLoginHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static com.evbenor.client.ui.login.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OneLoginActivityTest {

    public static class Events {
        public final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(LoginSuccessEvent e) {
            got.add(e);
        }

        @Subscribe
        public void on(getWindowEvent e) {
            got.add(e);
        }
    }

    MyApplication app;
    Events events = new Events();

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        BackendServer.reset();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        app.clearLoginState();
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        // The default bus outlives the test, so a subscriber left registered would keep collecting
        // events from later tests.
        EventBus.getDefault().unregister(events);
        app.clearLoginState();
    }

    @Test
    public void loggedOutCheckOpensOneTapLoginWhichLogsInTheSeededUser() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // While logged out, checkLogin returns false and starts the one-tap screen from the
        // caller.
        assertFalse(MyApplication.checkLogin(caller));
        Intent opened = shadowOf(caller).getNextStartedActivity();
        assertEquals(OneLoginActivity.class.getName(), opened.getComponent().getClassName());

        OneLoginActivity a = Robolectric.buildActivity(OneLoginActivity.class, opened).setup().get();
        waitFor(a::isFinishing);
        assertTrue(AppTestSupport.received("api/geetest/login"));
        assertTrue(AppTestSupport.received("api/auth/getZoomToken"));
        assertTrue(MyApplication.isLoggedIn());
        assertEquals(MyApplication.token, SharedPreferenceUtil.get(app, "token", ""));
        // The success event arrives first, carrying the seeded user's nickname "小明", and
        // getWindowEvent follows it.
        assertTrue(events.got.get(0) instanceof LoginSuccessEvent);
        assertEquals("小明", ((LoginSuccessEvent) events.got.get(0)).getUserDetail().getData().getNickName());
        assertTrue(events.got.get(1) instanceof getWindowEvent);
        assertTrue(a.isFinishing());
    }

    @Test
    public void lostNumberFallsBackToSmsLogin() throws Exception {
        // Only create() runs here, so that the token request below can happen between create and
        // start.
        ActivityController<OneLoginActivity> c = Robolectric.buildActivity(OneLoginActivity.class).create();
        // Another request uses up the pre-fetched number before this screen asks for its token.
        OneLoginHelper.with().requestToken(null, null);
        // The rest of the lifecycle runs only after the number has been spent.
        c.start().resume().visible();
        AppTestSupport.runLooper(0.5);
        // The fallback LoginActivity is read from the application's recorded starts. No geetest
        // login is sent, and the one-tap screen finishes.
        Intent next = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AppTestSupport.received("api/geetest/login"));
        assertTrue(c.get().isFinishing());
    }
}
