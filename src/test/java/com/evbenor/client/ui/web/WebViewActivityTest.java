/*
 * Robolectric tests of WebViewActivity started in two ways: through its static start method and
 * through the ARouter path "/web/Web" with a Bundle. WeChatApp.install is called before each
 * start, and the list it returns is checked for the mini program path. Each test captures the
 * started Intent, builds the activity from it, and then reads the title, the loaded URL, the share
 * icon and the bottom button. Back handling is checked through the WebView shadow's history and
 * goBack count.
 */
package com.evbenor.client.ui.web;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evbenor.client.R;
import com.evbenor.client.WeChatApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    static ShadowWebView page(WebViewActivity activity) {
        // The screen wraps its WebView, so getView is cast to read the shadow's loaded URL and
        // history.
        return shadowOf((android.webkit.WebView) activity.webView.getView());
    }

    /**
     * Robolectric only records the start, so the Intent is first checked to target this screen and
     * then used to build it.
     */
    WebViewActivity startFrom(Intent intent) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<WebViewActivity> c = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        return c.get();
    }

    @Test
    public void pageShowsTitleAndBottomButtonAndBackGoesBackThenCloses() {
        WeChatApp.install(app);
        // These arguments leave the share icon hidden and give the bottom button its text and the
        // id it copies.
        WebViewActivity.start(app, "https://example.com/a", "活动", true, false, null, null, "加老师微信", "teacher01", null);
        WebViewActivity activity = startFrom(shadowOf(app).getNextStartedActivity());

        assertEquals("活动", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://example.com/a", page(activity).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_share).getVisibility());
        TextView bottom = activity.findViewById(R.id.tv_bottom);
        assertEquals("加老师微信", bottom.getText().toString());
        bottom.performClick();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("teacher01", cm.getPrimaryClip().getItemAt(0).getText().toString());

        // Two history entries let the page go back, so Back steps back one page instead of
        // closing.
        page(activity).pushEntryToHistory("https://example.com/a");
        page(activity).pushEntryToHistory("https://example.com/b");
        activity.onBackPressed();
        assertEquals(1, page(activity).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // The back icon closes the screen directly: the goBack count stays at 1 while the activity
        // finishes.
        activity.findViewById(R.id.iv_back).performClick();
        assertEquals(1, page(activity).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void routeOpensPageWithBundleAndMiniProgramButton() {
        List<String> wechat = WeChatApp.install(app);
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", "https://example.com/live");
        bundle.putString("webTitle", "直播间");
        bundle.putBoolean("showShareBtn", true);
        bundle.putString("bottomText", "打开小程序");
        bundle.putString("miniprogramPath", "pages/index");
        // The Bundle keys are the same extra names the screen reads, so this route must give the
        // same result as the static start.
        ARouter.getInstance().build("/web/Web").with(bundle).navigation();
        WebViewActivity activity = startFrom(shadowOf(app).getNextStartedActivity());

        assertEquals("直播间", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://example.com/live", page(activity).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_share).getVisibility());
        activity.findViewById(R.id.tv_bottom).performClick();
        // The bottom button opens the mini program, and the last WeChat call must name the path
        // from the Bundle.
        assertTrue(wechat.toString(), wechat.get(wechat.size() - 1).contains("pages/index"));
    }
}
