package com.evbenor.client.ui.init;

import android.app.Application;
import android.widget.TextView;


import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.evbenor.client.AppTestSupport;
import com.evbenor.client.common.MyApplication;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {

    Application app;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        BackendServer.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void appStartsServicesOnlyAfterConsent() {
        assertTrue(app instanceof MyApplication);
        assertNull(CrashReport.getAppID());
        SharedPreferenceUtil.putNotClear(app, "AGREE_PRIVACY", true);
        ((MyApplication) app).initPush();
        assertNotNull(CrashReport.getAppID());
    }

    @Test
    public void firstLaunchAsksConsentAndAgreeLoadsInitialData() throws Exception {
        Robolectric.buildActivity(InitActivity.class).setup();
        AppTestSupport.runLooper(0.5);
        TextView agree = AppTestSupport.findText("同意");
        assertNotNull("privacy prompt shown", agree);
        assertFalse(AppTestSupport.received("api/appIndex/appCfg"));

        agree.performClick();
        AppTestSupport.runLooper(1);
        assertEquals(true, SharedPreferenceUtil.getNotClear(app, "AGREE_PRIVACY", false));
        assertTrue(AppTestSupport.received("api/user/savePushMessage"));
        assertTrue(AppTestSupport.received("api/appIndex/appCfg"));
        assertTrue(AppTestSupport.received("api/appVersion/check"));
    }

    @Test
    public void refusingAsksAgainAndExitEndsTheApp() throws Exception {
        AtomicBoolean killed = new AtomicBoolean();
        Runnable realKiller = BaseApplication.processKiller;
        BaseApplication.processKiller = () -> killed.set(true);
        try {
            Robolectric.buildActivity(InitActivity.class).setup();
            AppTestSupport.runLooper(0.5);
            AppTestSupport.findText("不同意").performClick();
            AppTestSupport.runLooper(0.5);
            assertNotNull(AppTestSupport.findText("再想想"));
            AppTestSupport.findText("退出").performClick();
            AppTestSupport.runLooper(0.5);
            assertTrue(killed.get());
        } finally {
            BaseApplication.processKiller = realKiller;
        }
    }

    @Test
    public void laterLaunchWithConsentShowsNoPrompt() throws Exception {
        SharedPreferenceUtil.putNotClear(app, "AGREE_PRIVACY", true);
        Robolectric.buildActivity(InitActivity.class).setup();
        AppTestSupport.runLooper(0.5);
        assertNull(AppTestSupport.findText("同意"));
        assertTrue(AppTestSupport.received("api/appIndex/appCfg"));
    }
}
