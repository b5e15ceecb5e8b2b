/*
 * Checks how the feedback page's WebViewClient routes links: a weixin: link is taken over and
 * handed to an outside activity as an intent with that data, while an https link is loaded in the
 * page itself.
 */
package com.evbenor.client.ui.my.feedback;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Test
    public void feedbackPageOpensWeChatLinksOutsideAndOthersInside() {
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // The screen's feedback holder exposes its WebView through getView().
        WebView page = (WebView) screen.webFeedback.getView();
        // true means the client handled the link itself instead of letting the page load it.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(page, "weixin://dl/chat"));
        Intent out = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("weixin://dl/chat", out.getDataString());
        // The return value is not checked here; only the URL the page last loaded is.
        page.getWebViewClient().shouldOverrideUrlLoading(page, "https://support.qq.com/product/336793/faqs");
        assertEquals("https://support.qq.com/product/336793/faqs", shadowOf(page).getLastLoadedUrl());
    }
}
