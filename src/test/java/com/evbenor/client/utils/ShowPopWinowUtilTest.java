package com.evbenor.client.utils;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.evbenor.client.AppTestSupport;
import com.evbenor.client.R;
import com.evbenor.client.WeChatApp;
import com.evbenor.client.ui.web.WebViewActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShowPopWinowUtilTest {

    Application app;
    WebViewActivity page;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        WebViewActivity.start(app, "https://example.com/course", "课程", true, true, "好课推荐", "零基础入门");
        page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** The view with the id in the newest window that has one (pop-ups over the screen). */
    static View inWindows(int id) throws Exception {
        List<View> roots = AppTestSupport.windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = roots.get(i).findViewById(id);
            if (found != null && roots.get(i).isShown()) return found;
        }
        return null;
    }

    SendMessageToWX.Req sentToWeChat() {
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        return new SendMessageToWX.Req(sent.getExtras());
    }

    @Test
    public void pageShareSheetSendsLinkToChatAndMomentsAndCopiesIt() throws Exception {
        WeChatApp.install(app);
        page.findViewById(R.id.iv_share).performClick();
        inWindows(R.id.rl_wechat).performClick();
        SendMessageToWX.Req chat = sentToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneSession, chat.scene);
        assertEquals("好课推荐", chat.message.title);
        assertEquals("https://example.com/course", ((WXWebpageObject) chat.message.mediaObject).webpageUrl);
        assertNull("sheet closed", inWindows(R.id.rl_wechat));

        page.findViewById(R.id.iv_share).performClick();
        inWindows(R.id.rl_circle).performClick();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sentToWeChat().scene);

        page.findViewById(R.id.iv_share).performClick();
        inWindows(R.id.rl_copy).performClick();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.com/course", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功，可以发给朋友们了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pictureSheetHandsQqTheSavedPictureThroughTheFileProvider() throws Exception {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app.getPackageManager()).installPackage(qq);
        ShowPopWinowUtil.showSharePic(page, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        inWindows(R.id.rl_qq).performClick();
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", sent.getPackage());
        Uri picture = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", picture.getScheme());
        assertTrue(app.getContentResolver().openInputStream(picture).read() >= 0);
    }

    @Test
    public void alertPopupShowsTextsAndCallsBack() throws Exception {
        List<String> calls = new java.util.ArrayList<>();
        ShowPopWinowUtil.OnDialogButtonClickListener listener = new ShowPopWinowUtil.OnDialogButtonClickListener() {
            public void onCommitButtonClick() { calls.add("commit"); }
            public void onCancelButtonClick() { calls.add("cancel"); }
        };
        ShowPopWinowUtil.showAlrtPopup(page, page.webView, "提示", "确定退出登录吗？", "取消", "确定", listener);
        assertEquals("提示", ((android.widget.TextView) inWindows(R.id.dialog_title)).getText().toString());
        assertEquals("确定退出登录吗？", ((android.widget.TextView) inWindows(R.id.dialog_tv)).getText().toString());
        AppTestSupport.findText("确定").performClick();
        assertEquals("[commit]", calls.toString());
        assertNull(inWindows(R.id.dialog_tv));

        ShowPopWinowUtil.showAlrtPopup(page, page.webView, "", "网络异常", "取消", "重试", listener);
        AppTestSupport.findText("取消").performClick();
        assertEquals("[commit, cancel]", calls.toString());
    }
}
