/*
 * Drives the shared web screen through WebViewActivity, reaching its WebView through Robolectric's
 * WebView shadow. One test calls the JavaScript bridge registered under the name "android",
 * opening a picture viewer dialog and then closing the screen. The other feeds the chrome client a
 * custom view, as page video does, and checks the full-screen holder, the orientation switch and
 * how back leaves full screen.
 */
package com.evbenor.client.base.activity;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.evbenor.client.ui.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web base screen, through its one subclass, the in-app web page. */
@RunWith(RobolectricTestRunner.class)
public class BaseWebViewActivityTest {

    WebViewActivity activity;
    ShadowWebView page;

    void open() {
        WebViewActivity.start(RuntimeEnvironment.getApplication(), "https://example.com/news", "资讯", true, false, null, null);
        activity = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // webView wraps the platform view; getView() yields the android.webkit.WebView, whose
        // shadow records the JavaScript interfaces and the chrome client the screen set.
        page = shadowOf((android.webkit.WebView) activity.webView.getView());
    }

    @Test
    public void pageScriptOpensPictureViewerAndClosesScreen() {
        open();
        BaseWebViewActivity.JsOperation bridge = (BaseWebViewActivity.JsOperation) page.getJavascriptInterface("android");
        bridge.openImage("https://example.com/a.png");
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        // The viewer's pages live in a ViewPager somewhere in the dialog's window, so the tree is
        // searched; one URL given gives an adapter count of 1.
        assertEquals(1, findPager(viewer.getWindow().getDecorView()).getAdapter().getCount());

        bridge.webfinish();
        assertTrue(activity.isFinishing());
    }

    /**
     * Depth-first, in child order, returning the first ViewPager met, or null if the tree has
     * none.
     */
    static ViewPager findPager(View view) {
        if (view instanceof ViewPager) return (ViewPager) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = findPager(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void videoGoesFullScreenInLandscapeAndBackLeavesIt() {
        open();
        View video = new View(activity);
        // The callback is a no-op because only the screen's own handling of the custom view is
        // under test.
        page.getWebChromeClient().onShowCustomView(video, () -> { });
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The holder must be the decor's last child, so it draws over the page.
        assertSame(activity.fullscreenHolder, decor.getChildAt(decor.getChildCount() - 1));
        View holder = activity.fullscreenHolder;
        assertSame(holder, video.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // Back while in full screen is consumed by leaving full screen: the holder is detached and
        // cleared, portrait is restored and the activity keeps running.
        activity.onBackPressed();
        assertNull(activity.fullscreenHolder);
        assertNull(holder.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(activity.isFinishing());
    }
}
