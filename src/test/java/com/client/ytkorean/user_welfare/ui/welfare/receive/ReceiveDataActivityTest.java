/*
 * Tests the welfare reward screen reached through the ARouter route for a logged-in user. The test
 * class itself subscribes to getWindowEvent on the default EventBus between setUp and tearDown and
 * counts the posts. With no link path, the native page shows the target, the score and two list
 * entries. A countdown changes every second, and claiming the reward finishes the screen and opens
 * the main activity. When the seeded welfare data has a linkPath, the web view is shown instead of
 * the scroll view.
 */
package com.client.ytkorean.user_welfare.ui.welfare.receive;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.client.ytkorean.library_base.event.getWindowEvent;
import com.evbenor.client.AppTestSupport;
import com.evbenor.client.common.MyApplication;
import com.evbenor.client.ui.init.InitActivityTest;
import com.evbenor.client.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendServer;

import static com.evbenor.client.ui.login.LoginActivityTest.click;
import static com.evbenor.client.ui.login.LoginActivityTest.logIn;
import static com.evbenor.client.ui.login.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReceiveDataActivityTest {

    Application app;
    /**
     * Count of getWindowEvent posts seen while this test instance is registered.
     */
    int windowEvents;

    @Subscribe
    public void on(getWindowEvent e) {
        windowEvents++;
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        BackendServer.reset();
        app = RuntimeEnvironment.getApplication();
        logIn("13900006666");
        // Registered last, after login, so events posted while logging in are not counted.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps the process-wide default bus from calling into this instance after
        // the test.
        EventBus.getDefault().unregister(this);
        ((MyApplication) app).clearLoginState();
    }

    @Test
    public void nativeRewardCountsDownAndClaimReturnsToMain() throws Exception {
        ARouter.getInstance().build("/Welfare/Receive").navigation();
        ReceiveDataActivity a = Robolectric.buildActivity(ReceiveDataActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The target text appears only after the welfare data has loaded, so every later field
        // read waits on it.
        waitFor(() -> a.mTarget.getText().toString().equals("30天掌握剪辑基础"));
        assertEquals("入门", a.mScore.getText().toString());
        assertEquals(View.GONE, a.mWebView.getVisibility());
        assertEquals(2, a.adapter.getData().size());
        // The seconds text and the remaining time are captured before advancing the looper one
        // second, then compared after it.
        String second = a.mSecond.getText().toString();
        long left = a.remainingMillis;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(second, a.mSecond.getText().toString());
        // The starting remaining time is above 71 hours (71 * 3600000 ms) and must have dropped
        // after the second.
        assertTrue(left > 71 * 3600000L && a.remainingMillis < left);

        click(a.mGet);
        waitFor(a::isFinishing);
        assertTrue(AppTestSupport.received("api/welfare/receiveData"));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Claiming also posts at least one getWindowEvent.
        assertTrue(windowEvents > 0);
    }

    @Test
    public void linkPathShowsTheWebPageInsteadOfTheNativeOne() throws Exception {
        // Adds a linkPath to the seeded welfare object before the route is opened, so the screen
        // reads it on load.
        InitActivityTest.seed().getAsJsonObject("welfare").addProperty("linkPath", BackendServer.baseUrl() + "welfare.html");
        ARouter.getInstance().build("/Welfare/Receive").navigation();
        ReceiveDataActivity a = Robolectric.buildActivity(ReceiveDataActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(a.mWebView::isShown);
        assertTrue(a.mWebView.isShown());
        assertFalse(a.mScrollView.isShown());
    }
}
