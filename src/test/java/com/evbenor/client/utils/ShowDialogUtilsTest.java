package com.evbenor.client.utils;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableStringBuilder;

import androidx.appcompat.app.AppCompatActivity;

import com.evbenor.client.AppTestSupport;
import com.evbenor.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class ShowDialogUtilsTest {

    @Test
    public void wechatSheetShowsTextsCopiesNumberAndCallsBack() throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AtomicInteger copied = new AtomicInteger();
        ShowDialogUtils.showCommonDialog(activity, "领取资料", new SpannableStringBuilder("添加老师微信"), "影美小助手",
                "免费领取工程文件", R.mipmap.ic_launcher, "helper2024", copied::incrementAndGet);
        AppTestSupport.runLooper(0.1);
        assertNotNull(AppTestSupport.findText("领取资料"));
        assertNotNull(AppTestSupport.findText("免费领取工程文件"));

        AppTestSupport.findText("影美小助手").performClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("helper2024", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(1, copied.get());
        assertFalse(ShowDialogUtils.dialog.isShowing());
    }
}
